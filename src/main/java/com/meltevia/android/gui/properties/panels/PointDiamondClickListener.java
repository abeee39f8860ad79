/*
 * Keeps its point style fragment and, on each click, calls that fragment's selectDotted(); the
 * clicked view is ignored.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class PointDiamondClickListener implements View.OnClickListener {
    final PointStyleFragment fragment;

    PointDiamondClickListener(PointStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Selects the diamond, style code 4, on the fragment.
        this.fragment.selectDotted();
    }
}
