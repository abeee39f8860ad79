/*
 * Click listener that forwards every click to openPanel on the held MidToolbarLand_ and ignores
 * which view was clicked.
 */
package com.meltevia.android.gui.midtoolbar;

import android.view.View;

@SuppressWarnings("WeakerAccess")
final class LandExpandClickListener implements View.OnClickListener {
    final MidToolbarLand_ toolbar;
    LandExpandClickListener(MidToolbarLand_ toolbar) {
        this.toolbar = toolbar;
    }
    @Override
    public final void onClick(View target) {
        this.toolbar.openPanel();
    }
}
