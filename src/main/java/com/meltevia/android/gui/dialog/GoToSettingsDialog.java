/*
 * Dialog that shows a caller-supplied title and message and hides the keyboard. bindContent
 * relabels the done button and hides the cancel button.
 */
package com.meltevia.android.gui.dialog;

import android.view.View;
import android.view.WindowManager;

public class GoToSettingsDialog extends BaseDialogFragment {
    protected String messageText;
    protected String titleText;

    @Override
    protected final int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    }

    /**
     * Requires all four views to be bound and app to be set.
     */
    public final void bindContent() {
        this.titleView.setText(this.titleText);
        this.messageView.setText(this.messageText);
        this.doneButton.setText(this.app.localize("GoToSettings"));
        this.cancelButton.setVisibility(View.GONE);
    }
}
