/*
 * Commits the axis labels through the fragment's focusFirstRow whenever a label input loses focus;
 * gaining focus does nothing.
 */
package com.meltevia.android.gui.properties.euclidian;

import android.view.View;

final class AxesLabelFocusListener implements View.OnFocusChangeListener {
    final AxesLabelBaseFragment fragment;

    AxesLabelFocusListener(final AxesLabelBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus) {
            this.fragment.focusFirstRow();
        }

    }
}
