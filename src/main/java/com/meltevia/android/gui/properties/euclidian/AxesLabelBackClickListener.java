/*
 * Back button handler for the axes label panel; it routes the click to the hosting activity's
 * onBackPressed, like the system Back key.
 */
package com.meltevia.android.gui.properties.euclidian;

import android.view.View;

final class AxesLabelBackClickListener implements View.OnClickListener {
    final AxesLabelFragment fragment;

    AxesLabelBackClickListener(final AxesLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}
