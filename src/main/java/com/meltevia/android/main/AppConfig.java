package com.meltevia.android.main;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * The app's localization: the kernel's, set to the language that the app is shown in.
 */
public class AppConfig extends org.obnenex.common.main.s {

    /**
     * Starts in the language of the context's configuration.
     */
    @SuppressWarnings("deprecation")
    public AppConfig(Context context) {
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? context.getResources().getConfiguration().getLocales().get(0)
                : context.getResources().getConfiguration().locale;
        setLocale(locale);
    }

    /**
     * @param command whether the key is a command name: a command is typed into the input, so it
     * is given as the name that the input takes, which the kernel has in English only, and not as
     * readable text
     */
    public String translate(String key, boolean command) {
        return command ? key : translate(key);
    }
}
