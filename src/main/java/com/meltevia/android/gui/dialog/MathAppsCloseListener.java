/*
 * Click listener that calls close() on its MathAppsFragment.
 */
package com.meltevia.android.gui.dialog;

import android.view.View;

final class MathAppsCloseListener implements View.OnClickListener {

    final MathAppsFragment owner;

    MathAppsCloseListener(MathAppsFragment mathAppsFragment) {
        this.owner = mathAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.close();
    }
}
