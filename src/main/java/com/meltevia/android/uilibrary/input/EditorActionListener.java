/*
 * Forwards the soft keyboard's Done action to a submit listener and consumes it by returning true;
 * any other action id returns false, so the text view keeps its default handling.
 */
package com.meltevia.android.uilibrary.input;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {

    final MaterialInput input;
    final MaterialInput.OnTextSubmitListener listener;

    EditorActionListener(final MaterialInput input, final MaterialInput.OnTextSubmitListener listener) {
        this.input = input;
        this.listener = listener;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            input.getText();
            listener.onTextSubmitted(input);
            return true;
        }

        return false;
    }
}
