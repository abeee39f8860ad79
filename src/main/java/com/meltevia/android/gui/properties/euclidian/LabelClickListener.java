package com.meltevia.android.gui.properties.euclidian;

import android.view.View;

/**
 * Hands the click to the sidebar callbacks; listener must be initialised.
 */
final class LabelClickListener implements View.OnClickListener {

    final EuclidianPropertiesFragment fragment;

    LabelClickListener(EuclidianPropertiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.listener.onLabelClicked();
    }
}
