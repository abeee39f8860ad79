/*
 * Alert dialog that shows a localized language-changed message. Quit Now goes to QuitNowListener
 * and Restart Later goes to RestartLaterListener. localizer must be set before onCreateDialog;
 * QuitNowListener reads packageName.
 */
package com.meltevia.android.gui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.meltevia.android.main.AppConfig;

public final class LanguageChangedDialog extends DialogFragment {
    public AppConfig localizer;
    public String packageName;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(this.localizer.b("LanguageChanged"));
        builder.setPositiveButton(this.localizer.b("QuitNow"), new QuitNowListener(this));
        builder.setNegativeButton(this.localizer.b("RestartLater"), new RestartLaterListener(this));
        return builder.create();
    }
}
