/*
 * Marks every child of the toolbar's tabButtons as not selected. MidToolbarBase posts it to the
 * main thread before reselecting the active tab.
 */
package com.meltevia.android.gui.midtoolbar;

final class ClearSelectionTask implements Runnable {
    final MidToolbarBase toolbar;

    ClearSelectionTask(MidToolbarBase toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int childCount = toolbar.tabButtons.getChildCount();
        for (int i = 0; i < childCount; i++) {
            toolbar.tabButtons.getChildAt(i).setSelected(false);
        }
    }
}
