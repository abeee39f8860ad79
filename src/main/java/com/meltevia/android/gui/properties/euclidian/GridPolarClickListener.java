package com.meltevia.android.gui.properties.euclidian;

import android.view.View;

/**
 * Clicking the polar grid image selects or clears grid type 2.
 */
final class GridPolarClickListener implements View.OnClickListener {

    final EuclidianPropertiesFragment fragment;

    GridPolarClickListener(EuclidianPropertiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.selectPolar();
    }
}
