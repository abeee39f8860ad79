/*
 * Runnable that applies one stored color as the background of the owner's toolbarLayout, choosing
 * the setter by platform level.
 */
package com.meltevia.android.gui.midtoolbar;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;

final class BackgroundColorRunnable implements Runnable {

    final MidToolbarBase owner;
    final int color;

    BackgroundColorRunnable(MidToolbarBase owner, int color) {
        this.owner = owner;
        this.color = color;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void run() {
        // From Jelly Bean on, setBackgroundColor is used. Older levels get the same color through
        // a ColorDrawable and the deprecated setter, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            owner.toolbarLayout.setBackgroundColor(color);
        }
        else {
            owner.toolbarLayout.setBackgroundDrawable(new ColorDrawable(color));
        }
    }
}
