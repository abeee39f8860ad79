/*
 * Runnable that shows or hides the owner's tabIndicator, and does nothing when there is no
 * indicator.
 */
package com.meltevia.android.gui.midtoolbar;

import android.view.View;

final class IndicatorVisibilityRunnable implements Runnable {

    final MidToolbarBase owner;
    final boolean visible;

    IndicatorVisibilityRunnable(MidToolbarBase owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public final void run() {
        if (owner.tabIndicator != null) {
            if (visible) {
                owner.tabIndicator.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the indicator's space in the layout, so hiding
                // it does not shift neighbouring views.
                owner.tabIndicator.setVisibility(View.INVISIBLE);
            }
        }
    }
}
