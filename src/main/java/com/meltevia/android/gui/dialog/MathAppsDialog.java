/*
 * Dialog with a localized title and a caller-supplied message. It hides the keyboard and the
 * cancel button.
 */
package com.meltevia.android.gui.dialog;

import android.view.View;
import android.view.WindowManager;

public class MathAppsDialog extends BaseDialogFragment {

    protected String messageText;

    @Override
    protected final int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    }

    public final void bindContent() {
        this.titleView.setText(this.app.localize("math_apps"));
        this.messageView.setText(this.messageText);
        this.cancelButton.setVisibility(View.GONE);
    }
}
