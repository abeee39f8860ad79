/*
 * Attached to each help snackbar; once the bar is shown, its height in pixels is passed to the
 * owner's footerController.setSnackbarHeight.
 */
package com.meltevia.android.gui.tracking;

import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;

final class HelpSnackbarCallback extends BaseTransientBottomBar.BaseCallback {
    final ToolsSnackbarHelper owner;

    HelpSnackbarCallback(ToolsSnackbarHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onShown(Object transientBottomBar) {
        // The cast holds because this callback is only added to a Snackbar. The height is read
        // after showing, once the bar has been laid out.
        Snackbar snackbar = (Snackbar) transientBottomBar;
        super.onShown(snackbar);
        owner.footerController.setSnackbarHeight(snackbar.getView().getHeight());
    }
}
