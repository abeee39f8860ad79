package com.meltevia.android.gui.dialog;

import android.view.View;

/**
 * Done handler: runs the callback if one is set, then always dismisses.
 */
final class ConfirmListener implements View.OnClickListener {

    final ChangeVisibilityFragment owner;

    ConfirmListener(ChangeVisibilityFragment changeVisibilityFragment) {
        this.owner = changeVisibilityFragment;
    }

    @Override
    public final void onClick(View view) {
        ChangeVisibilityDialog dialog = this.owner;
        if (dialog.visibilityCallback != null) {
            dialog.visibilityCallback.onConfirm();
        }
        dialog.dismiss();
    }
}
