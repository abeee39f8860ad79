package com.meltevia.android.gui.properties.euclidian;

import android.view.View;

/**
 * Clicking the isometric grid image selects or clears grid type 1.
 */
final class GridIsometricClickListener implements View.OnClickListener {

    final EuclidianPropertiesFragment fragment;

    GridIsometricClickListener(EuclidianPropertiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.selectIsometric();
    }
}
