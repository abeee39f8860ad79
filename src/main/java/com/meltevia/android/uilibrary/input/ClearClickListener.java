/*
 * Handles taps on the clear button by emptying the inner input; when the input is unfocused it
 * also starts the label's move back onto the empty field.
 */
package com.meltevia.android.uilibrary.input;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {

    final MaterialInput input;

    ClearClickListener(final MaterialInput input) {
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        if (input.input.hasFocus()) {
            input.input.setText("");
        } else {
            // Unfocused: the label is resized and moved
            // back onto the input
            if (input.hasError) {
                // The error variant keeps the warning underline and helper colors while the label
                // shrinks back onto the input.
                input.animator.animateErrorUnfocused();
            } else {
                input.animator.animateClearedUnfocused();
            }

            // Clear text
            input.input.setText("");
            // Only the unfocused path sends enter after clearing; the focused path just empties
            // the text and leaves the field active.
            input.input.onEnter();
        }
    }
}
