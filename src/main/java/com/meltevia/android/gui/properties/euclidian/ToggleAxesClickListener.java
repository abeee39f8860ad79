package com.meltevia.android.gui.properties.euclidian;

import android.view.View;

/**
 * Clicking the axes image flips the axes visibility on the fragment.
 */
final class ToggleAxesClickListener implements View.OnClickListener {

    final EuclidianPropertiesFragment fragment;

    ToggleAxesClickListener(EuclidianPropertiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.toggleAxes();
    }
}
