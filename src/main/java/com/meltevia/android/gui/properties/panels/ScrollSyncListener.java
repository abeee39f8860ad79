/*
 * Forwards every view-tree scroll change to a ScrollCaptionHelper, passing the sub panel's scroll
 * view.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.ViewTreeObserver;

import com.meltevia.android.gui.properties.ScrollCaptionHelper;

final class ScrollSyncListener implements ViewTreeObserver.OnScrollChangedListener {

    final SubPanelBaseFragment panel;
    final ScrollCaptionHelper scrollTarget;

    ScrollSyncListener(SubPanelBaseFragment panel, ScrollCaptionHelper scrollTarget) {
        this.panel = panel;
        this.scrollTarget = scrollTarget;
    }

    @Override
    public final void onScrollChanged() {
        // Reads panel.scrollView at each event instead of keeping its own reference, so it follows
        // whatever the field currently holds.
        scrollTarget.onScrolled(panel.scrollView);
    }
}
