/*
 * When the keyboard's Done action fires on any label input, commits the labels through the
 * fragment's focusFirstRow. Other actions return false and fall through to default handling.
 */
package com.meltevia.android.gui.properties.euclidian;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class AxesLabelEditorActionListener implements TextView.OnEditorActionListener {
    final AxesLabelBaseFragment fragment;

    AxesLabelEditorActionListener(final AxesLabelBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            this.fragment.focusFirstRow();
            return true;
        } else {
            return false;
        }
    }
}
