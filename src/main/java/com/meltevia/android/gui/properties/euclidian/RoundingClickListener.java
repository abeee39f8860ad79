package com.meltevia.android.gui.properties.euclidian;

import android.view.View;

/**
 * Hands the click to the sidebar callbacks; needs initListener to have run.
 */
final class RoundingClickListener implements View.OnClickListener {

    final EuclidianPropertiesFragment fragment;

    RoundingClickListener(EuclidianPropertiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.listener.onRoundingClicked();
    }
}
