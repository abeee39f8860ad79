/*
 * Runnable that adds a top inset to the owner's toolbarLayout by growing its height and setting
 * its top padding by the same amount.
 */
package com.meltevia.android.gui.midtoolbar;

import android.widget.RelativeLayout;

final class PaddingRunnable implements Runnable {

    final MidToolbarBase owner;
    final int padding;

    PaddingRunnable(MidToolbarBase owner, int padding) {
        this.owner = owner;
        this.padding = padding;
    }

    @Override
    public final void run() {
        // Skipped when toolbarLayout is null. Otherwise its params must be RelativeLayout params.
        // The height grows by padding on each run (100 with padding 24 gives 124), while the top
        // padding is set, not added, and the bottom padding becomes 0.
        if (owner.toolbarLayout != null) {
            ((RelativeLayout.LayoutParams) owner.toolbarLayout.getLayoutParams()).height += padding;
            owner.toolbarLayout.setPadding(owner.toolbarLayout.getPaddingLeft(), padding, owner.toolbarLayout.getPaddingRight(), 0);
        }
    }
}
