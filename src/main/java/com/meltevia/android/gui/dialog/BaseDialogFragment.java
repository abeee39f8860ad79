/*
 * Base for the app's dialog fragments: it holds the app, its settings and the two buttons and two
 * text views that subclasses bind. Subclasses must set app before calling loadSettings and must
 * bind the views before calling setButtonLabels. onCreateDialog hides the soft keyboard on the
 * activity window. It sets the dialog window to resize, combined with the state that
 * getSoftInputMode returns, which subclasses override.
 */
package com.meltevia.android.gui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppSettings;
import com.meltevia.android.resources.R;

public class BaseDialogFragment extends AppDialogFragment {
    public AppA app;
    public AppSettings appSettings;
    /**
     * Bound by a subclass; null until then and null again after that subclass's onDestroyView.
     */
    protected Button cancelButton;
    protected Button doneButton;

    protected TextView messageView;
    protected TextView titleView;

    /**
     * Requires app to be set, or this throws NullPointerException.
     */
    protected final void loadSettings() {
        this.appSettings = this.app.getAppSettings();
    }

    protected final void setButtonLabels() {
        this.doneButton.setText(this.app.localize("OK"));
        this.cancelButton.setText(this.app.localize("Cancel"));
    }

    public void close() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The activity is null when the fragment is detached, and then only the dialog window is
        // configured.
        if (this.app.getActivity() != null) {
            this.app.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        // ADJUST_RESIZE is OR'd with the subclass value, so an override changes only the bits it
        // returns.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | getSoftInputMode());
        return dialog;
    }

    /**
     * By default the keyboard stays visible; each dialog subclass shown here overrides this to
     * hide it.
     */
    protected int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
    }

    @Override
    public void onDestroyView() {
        // For a retained fragment, clears the dismiss message so that destroying the view does not
        // send a dismiss for the dialog.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
