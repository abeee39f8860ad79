/*
 * Reports the text as submitted whenever the inner input loses focus, while gaining focus does
 * nothing; it sits beside the Done-action listener, so both paths notify the same listener.
 */
package com.meltevia.android.uilibrary.input;

import android.view.View;

final class FocusLostListener implements View.OnFocusChangeListener {

    final MaterialInput input;
    final MaterialInput.OnTextSubmitListener listener;

    FocusLostListener(final MaterialInput input,final MaterialInput.OnTextSubmitListener listener) {
        this.input = input;
        this.listener = listener;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            input.getText();
            listener.onTextSubmitted(input);
        }
    }
}
