/*
 * Chooses the focus animation for a MaterialInput from three facts: whether focus was gained,
 * whether the field shows content, and whether an error is set. Focused states thicken the
 * underline and, for an empty field, move the label up; unfocused states restore the default
 * thickness and, for an empty field, move the label back onto the input.
 */
package com.meltevia.android.uilibrary.input;

import android.view.View;

final class FocusChangeListener implements View.OnFocusChangeListener {

    final MaterialInput input;

    FocusChangeListener(final MaterialInput input) {
        this.input = input;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {  // focused
            if (input.isInputVisible()) {
                // Input not empty
                if (input.hasError) {
                    // With an error, colors stay as they are and only the underline thickens; the
                    // null builder makes a fresh set holding just that change.
                    input.animator.withFocusedThickness(null);
                    input.animator.startAnimation();
                } else {
                    input.animator.animateFocused();
                }
            } else {
                // Input empty, animate label
                if (input.hasError) {
                    MaterialInput.InputAnimator animator = input.animator;
                    // The label moves to the placeholder position, and the input is shown once
                    // this set ends.
                    animator.withLabelTransition(animator.withFocusedThickness(animator.buildColorAnimators(input.warningColor, input.warningColor, input.helperWarningColor)));
                    animator.startAnimation();
                } else {
                    MaterialInput.InputAnimator animator = input.animator;
                    animator.withLabelTransition(animator.withFocusedThickness(animator.buildColorAnimators(input.accentColor, input.accentColor, 0)));
                    animator.startAnimation();
                }
            }
        } else {  // not focused
            if (!input.input.isEmpty()) {
                if (input.hasError) {
                    input.animator.withDefaultThickness(null);
                    input.animator.startAnimation();
                } else {
                    input.animator.animateUnfocused();
                }
            } else {
                if (input.hasError) {
                    input.animator.animateErrorUnfocused();
                } else {
                    input.animator.animateClearedUnfocused();
                }
            }
        }
    }
}
