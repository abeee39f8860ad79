/*
 * Negative-button listener that only dismisses the dialog; unlike QuitNowListener it stores and
 * applies no language.
 */
package com.meltevia.android.gui.dialog;

import android.content.DialogInterface;

final class RestartLaterListener implements DialogInterface.OnClickListener {

    final LanguageChangedDialog owner;

    RestartLaterListener(LanguageChangedDialog languageChangedDialog) {
        this.owner = languageChangedDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
