/*
 * Handles the keyboard's Done action for an edit-text properties row: it notifies the row's
 * listener first, then stores the typed text as the row's value.
 */
package com.meltevia.android.gui.properties;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditTextEditorActionListener implements TextView.OnEditorActionListener {
    final PropertiesRowEditText row;

    EditTextEditorActionListener(final PropertiesRowEditText row) {
        this.row = row;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.row.listener.onEditingStarted();
            this.row.setValue(this.row.input.getText());
            // True marks Done as consumed; other actions return false so default handling
            // proceeds.
            return true;
        } else {
            return false;
        }
    }
}
