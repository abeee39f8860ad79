package com.meltevia.android.gui.properties.euclidian;

import android.view.View;

/**
 * Clicking the Cartesian grid image selects or clears grid type 0.
 */
final class GridCartesianClickListener implements View.OnClickListener {

    final EuclidianPropertiesFragment fragment;

    GridCartesianClickListener(EuclidianPropertiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.selectCartesian();
    }
}
