package com.meltevia.android.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Keeps the language the user chose for the app and applies it to contexts. The language is
 * stored in the preferences file {@code locale}, so it outlives the process.
 */
public final class LocaleHelper {

    private static final String PREFERENCES = "locale";
    /**
     * Key in the preferences file; a missing key means the user chose no language.
     */
    private static final String KEY_LANGUAGE = "language";

    /**
     * Stores the language. It is applied to contexts from then on, by {@link #wrap(Context)}.
     *
     * @param context any context of the app
     * @param language language tag such as "de" or "pt-BR"; null or empty clears the choice
     */
    public static void storeLanguage(Context context, String language) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (language == null || language.isEmpty()) {
            editor.remove(KEY_LANGUAGE);
        } else {
            editor.putString(KEY_LANGUAGE, language);
        }
        // commit, not apply: the app is often restarted right after the language changes.
        editor.commit();
    }

    /**
     * @return the stored language, or null when the user chose none
     */
    public static String getLanguage(Context context) {
        return getPreferences(context).getString(KEY_LANGUAGE, null);
    }

    /**
     * Makes the language the default locale and updates the context's resources to it, so
     * resources read through this context from now on are those of the language.
     */
    @SuppressWarnings("deprecation")
    public static void applyLanguage(Context context, String language) {
        Locale locale = toLocale(language);
        // The default locale changes for the whole process, not only for this context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy, so the resources' configuration changes only through updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        setLocale(configuration, locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Turns a language tag into a locale: "de" gives German, "pt-BR" and "pt_BR" give Portuguese
     * (Brazil).
     */
    public static Locale toLocale(String language) {
        // Splits on hyphen or underscore into at most three parts: "de-DE-x-y" gives "de", "DE"
        // and the variant "x-y". A null language throws here.
        String[] parts = language.split("[-_]", 3);
        if (parts.length == 1) {
            return new Locale(parts[0]);
        }
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }

    /**
     * Gives a context whose configuration carries the stored language. Without a stored language
     * the base context is returned as it is.
     */
    public static Context wrap(Context base) {
        String language = getLanguage(base);
        if (language == null) {
            return base;
        }
        applyLanguage(base, language);
        // From API 17 the returned context carries the language itself; before that, only the base
        // resources updated above do.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            setLocale(configuration, toLocale(language));
            return base.createConfigurationContext(configuration);
        }
        return base;
    }

    @SuppressWarnings("deprecation")
    private static void setLocale(Configuration configuration, Locale locale) {
        // setLocale exists from API 17; earlier versions take the locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        // Private to the app and shared by all its contexts, so a choice stored through one is
        // seen by the next wrap.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
