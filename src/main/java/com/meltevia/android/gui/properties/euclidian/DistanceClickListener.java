/*
 * Click handler for the tick-distance row: forwards each click to the owning fragment's Callbacks
 * listener through onDistanceClicked and changes no panel state itself.
 */
package com.meltevia.android.gui.properties.euclidian;

import android.view.View;

final class DistanceClickListener implements View.OnClickListener {

    final EuclidianPropertiesFragment fragment;

    DistanceClickListener(EuclidianPropertiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.listener.onDistanceClicked();
    }
}
