/*
 * Keeps its point style fragment and, on each click, calls that fragment's selectDashDot(); the
 * clicked view is ignored.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class PointCrossClickListener implements View.OnClickListener {
    final PointStyleFragment fragment;

    PointCrossClickListener(PointStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Selects the cross, style code 3, on the fragment.
        this.fragment.selectDashDot();
    }
}
