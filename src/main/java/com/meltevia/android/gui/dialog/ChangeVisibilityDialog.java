/*
 * Visibility-change dialog that hides the keyboard and fills the title and message hint with fixed
 * text. ConfirmListener calls visibilityCallback, if it is set, when the done button is pressed.
 */
package com.meltevia.android.gui.dialog;

import android.view.WindowManager;

public class ChangeVisibilityDialog extends BaseDialogFragment {
    public VisibilityCallback visibilityCallback;

    @Override
    protected final int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    }

    /**
     * Requires titleView and messageView to be bound.
     */
    protected final void bindContent() {
        this.titleView.setText("Change Visibility");
        this.messageView.setHint("If you share this private material, its visibility status will be changed to \"Shared with Link\"");
    }
}
