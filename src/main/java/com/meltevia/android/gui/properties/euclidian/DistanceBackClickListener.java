/*
 * Back button handler for the tick distance panel; it forwards the click to the hosting activity's
 * onBackPressed, like the system Back key.
 */
package com.meltevia.android.gui.properties.euclidian;

import android.view.View;

final class DistanceBackClickListener implements View.OnClickListener {
    final DistanceFragment fragment;

    DistanceBackClickListener(final DistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}
