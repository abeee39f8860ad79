/*
 * Confirm-button listener that calls the fragment's visibilityCallback when one is set, then
 * dismisses the dialog either way.
 */
package com.meltevia.android.gui.dialog;

import android.view.View;

final class ConfirmListener implements View.OnClickListener {

    final ChangeVisibilityFragment owner;

    ConfirmListener(ChangeVisibilityFragment changeVisibilityFragment) {
        this.owner = changeVisibilityFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.visibilityCallback != null) {
            this.owner.visibilityCallback.onConfirm();
        }
        this.owner.dismiss();
    }
}
