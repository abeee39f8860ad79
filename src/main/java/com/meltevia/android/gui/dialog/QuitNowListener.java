/*
 * Positive-button listener of the language dialog: it applies the language in packageName and then
 * restarts the app. The language is first stored, then applied to the context, then set as the
 * localizer's locale.
 */
package com.meltevia.android.gui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.meltevia.android.main.AppConfig;
import com.meltevia.android.monitor.LocaleHelper;

final class QuitNowListener implements DialogInterface.OnClickListener {

    final LanguageChangedDialog owner;

    QuitNowListener(LanguageChangedDialog languageChangedDialog) {
        this.owner = languageChangedDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When packageName is null, no language is applied and the app still restarts.
        if (this.owner.packageName != null) {
            AppConfig localizer = this.owner.localizer;
            Context context = this.owner.getContext();
            String lang = this.owner.packageName;
            if (lang != null) {
                LocaleHelper.storeLanguage(context, lang);
                LocaleHelper.applyLanguage(context, lang);
                localizer.setLocale(LocaleHelper.toLocale(lang));
            }
        }
        // restart the app from its launch activity on a fresh task
        Activity activity = this.owner.getActivity();
        Intent intent = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
        // Together with NEW_TASK, CLEAR_TASK removes the existing task's activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
    }
}
