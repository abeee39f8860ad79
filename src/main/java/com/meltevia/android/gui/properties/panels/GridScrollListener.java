/*
 * Scroll listener for an AbsListView. Each onScroll event passes the list to the
 * ScrollCaptionHelper, whatever the item positions, and scroll state changes are ignored.
 */
package com.meltevia.android.gui.properties.panels;

import android.widget.AbsListView;

import com.meltevia.android.gui.properties.ScrollCaptionHelper;

final class GridScrollListener implements AbsListView.OnScrollListener {

    final PanelFragmentBase owner;
    final ScrollCaptionHelper scrollTarget;

    GridScrollListener(PanelFragmentBase owner, ScrollCaptionHelper scrollTarget) {
        this.owner = owner;
        this.scrollTarget = scrollTarget;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.scrollTarget.onScrolled(view);
    }

    /**
     * No action needed here; onScroll alone drives the helper.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
