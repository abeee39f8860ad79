/*
 * Handles taps on the plain point icon by selecting style index 0 through the fragment's
 * selectSolidLine.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class PointClickListener implements View.OnClickListener {
    final PointStyleFragment fragment;

    PointClickListener(PointStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectSolidLine();
    }
}
