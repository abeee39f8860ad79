/*
 * Click listener that dismisses its MathAppsFragment directly, without going through close().
 */
package com.meltevia.android.gui.dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final MathAppsFragment owner;

    DismissClickListener(MathAppsFragment mathAppsFragment) {
        this.owner = mathAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dismiss();
    }
}
