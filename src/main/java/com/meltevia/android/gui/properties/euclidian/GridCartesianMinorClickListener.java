package com.meltevia.android.gui.properties.euclidian;

import android.view.View;

/**
 * Clicking the minor Cartesian grid image selects or clears grid type 3.
 */
final class GridCartesianMinorClickListener implements View.OnClickListener {

    final EuclidianPropertiesFragment fragment;

    GridCartesianMinorClickListener(EuclidianPropertiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.selectCartesianMinor();
    }
}
