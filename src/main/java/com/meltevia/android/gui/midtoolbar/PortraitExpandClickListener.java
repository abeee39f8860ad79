/*
 * Click listener that forwards every click to openPanel on the held MidToolbarPortrait_ and
 * ignores which view was clicked.
 */
package com.meltevia.android.gui.midtoolbar;

import android.view.View;

@SuppressWarnings("WeakerAccess")
final class PortraitExpandClickListener implements View.OnClickListener {
    final MidToolbarPortrait_ toolbar;
    PortraitExpandClickListener(MidToolbarPortrait_ toolbar) {
        this.toolbar = toolbar;
    }
    @Override
    public final void onClick(View target) {
        this.toolbar.openPanel();
    }
}
