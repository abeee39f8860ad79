// Stand-in for the maker's kernel: currency symbols by language (org.obnenex.common.p.c.b_2).
package org.obnenex.common.p.c;

import java.util.Currency;
import java.util.Locale;

public final class b_2 {

    private b_2() {
    }

    /** Currency symbol for a language tag such as "de-AT", or null when unknown. */
    public static String b(String languageTag) {
        if (languageTag == null || languageTag.isEmpty()) {
            return null;
        }
        Locale locale = Locale.forLanguageTag(languageTag.replace('_', '-'));
        if (locale.getCountry().isEmpty()) {
            switch (locale.getLanguage()) {
            case "de": case "fr": case "es": case "it": case "nl": case "pt": case "fi": case "el":
                return "\u20AC";
            case "en":
                return "$";
            case "ja":
                return "\u00A5";
            default:
                return null;
            }
        }
        try {
            return Currency.getInstance(locale).getSymbol(locale);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
