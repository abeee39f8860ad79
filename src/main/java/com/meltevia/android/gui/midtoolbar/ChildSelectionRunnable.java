/*
 * Runnable that moves the selected state among the owner's tabButtons children and records the new
 * index in the owner.
 */
package com.meltevia.android.gui.midtoolbar;

/**
 * Moves the tab selection to index.
 */
final class ChildSelectionRunnable implements Runnable {

    final MidToolbarBase owner;
    final int index;

    ChildSelectionRunnable(MidToolbarBase owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {

        final int childCount = owner.tabButtons.getChildCount();

        // Both indices are checked against the current child count, so an index past the last
        // child is skipped.
        if (owner.selectedIndex < childCount) {
            owner.tabButtons.getChildAt(owner.selectedIndex).setSelected(false);
        }

        // If index is out of range, the old tab is still deselected, but the indicator and
        // selectedIndex stay as they were. For example, index 5 with 3 children leaves no tab
        // selected.
        if (index < childCount) {
            owner.tabButtons.getChildAt(index).setSelected(true);
            owner.setIndicator(index);
            owner.selectedIndex = index;
        }
    }
}
