package com.meltevia.android.android.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Searches when the keyboard's action key is pressed in the search field.
 */
final class MaterialEditorActionListener implements TextView.OnEditorActionListener {

    final MaterialActivity_ activity;

    MaterialEditorActionListener(MaterialActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any action id, with or without a key event, starts the search. Returning true consumes
        // the action.
        activity.search();
        return true;
    }
}
