/*
 * Forwards a tap to the line-style fragment's dash-dot selection.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class DashDotClickListener implements View.OnClickListener {
    final LineStyleFragment fragment;

    DashDotClickListener(LineStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectDashDot();
    }
}
