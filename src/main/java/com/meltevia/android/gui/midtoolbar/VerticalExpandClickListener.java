/*
 * Click listener that forwards every click to openPanel on the held MidToolbarVertical_ and
 * ignores which view was clicked.
 */
package com.meltevia.android.gui.midtoolbar;

import android.view.View;

@SuppressWarnings("WeakerAccess")
final class VerticalExpandClickListener implements View.OnClickListener {
    final MidToolbarVertical_ toolbar;
    VerticalExpandClickListener(MidToolbarVertical_ toolbar) {
        this.toolbar = toolbar;
    }
    @Override
    public final void onClick(View target) {
        this.toolbar.openPanel();
    }
}
