/*
 * Applies a pending label snap after layout: when requestLabelUpdate has set the flag and the
 * input is unfocused, it places the label without animation to match whether the field has text.
 */
package com.meltevia.android.uilibrary.input;

import android.view.View;

final class LayoutChangeListener implements View.OnLayoutChangeListener {

    final MaterialInput input;

    LayoutChangeListener(final MaterialInput input) {
        this.input = input;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (input.needsLabelUpdate) {
            if (!input.input.hasFocus()) {
                // Empty but still showing: the label takes the input's size and position and the
                // input is hidden.
                if (input.input.isEmpty() && input.isInputVisible()) {
                    input.label.setTextSize(input.input.getTextSize());
                    input.label.setY(input.input.getY());
                    input.hideInput();
                }

                if (!input.input.isEmpty() && !input.isInputVisible()) {
                    input.label.setTextSize(input.defaultLabelSize);
                    input.label.setY(input.labelPlaceholder.getY() + input.labelPlaceholder.getPaddingTop());
                    input.showInput();
                }
            }

            // Cleared even when focused, so a snap requested while the field has focus is dropped
            // rather than deferred.
            input.needsLabelUpdate = false;
        }
    }
}
