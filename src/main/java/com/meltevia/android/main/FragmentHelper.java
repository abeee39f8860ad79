package com.meltevia.android.main;

import android.support.v4.app.FragmentManager;

import com.meltevia.android.gui.dialog.LanguageChangedDialog;

import org.obnenex.common.n.a.b.LanguageChangeHandler;

/**
 * Shows the settings' follow-up dialogs in a fragment manager: after the user picks another
 * language, the offer to restart the app in it.
 */
public final class FragmentHelper implements LanguageChangeHandler {

    /**
     * Every language dialog is shown under this one tag, so it can be found again in the fragment
     * manager.
     */
    static final String LANGUAGE_DIALOG_TAG = "languageChangedDialog";

    private final AppA app;
    private final FragmentManager fragmentManager;

    public FragmentHelper(AppA app, FragmentManager fragmentManager) {
        this.app = app;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onLanguageChanged(String languageTag) {
        LanguageChangedDialog dialog = new LanguageChangedDialog();
        // Both fields are set before show, so the dialog already has them when it is created. The
        // language tag goes into packageName.
        dialog.localizer = app.localization;
        dialog.packageName = languageTag;
        dialog.show(fragmentManager, LANGUAGE_DIALOG_TAG);
    }
}
