package com.meltevia.android.gui.properties.panels;

import android.view.View;

/**
 * Button listener of the point style page; holds the fragment it acts on.
 */
final class PointCrossDiagClickListener implements View.OnClickListener {
    final PointStyleFragment fragment;

    PointCrossDiagClickListener(PointStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Selects the diagonal cross, style code 1, on the fragment.
        this.fragment.selectDashedLong();
    }
}
