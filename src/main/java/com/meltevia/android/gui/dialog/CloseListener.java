/*
 * Click listener that calls close() on its ChangeVisibilityFragment, which dismisses the dialog.
 */
package com.meltevia.android.gui.dialog;

import android.view.View;

final class CloseListener implements View.OnClickListener {

    final ChangeVisibilityFragment owner;

    CloseListener(ChangeVisibilityFragment changeVisibilityFragment) {
        this.owner = changeVisibilityFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.close();
    }
}
