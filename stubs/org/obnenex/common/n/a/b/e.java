// Stand-in for the maker's kernel: the language setting (org.obnenex.common.n.a.b.e). A new
// language is stored in the localization and reported to the handler.
package org.obnenex.common.n.a.b;

import java.util.Locale;

import org.obnenex.common.main.App;
import org.obnenex.common.main.s;

public class e extends org.obnenex.common.n.f {

    private static final String[] TAGS = {"en", "de", "fr", "es", "it", "pt", "nl"};

    private final App app;
    private final LanguageChangeHandler handler;

    public e(App app, s loc, LanguageChangeHandler handler) {
        super(loc, "Language", "English", "Deutsch", "Fran\u00E7ais", "Espa\u00F1ol", "Italiano", "Portugu\u00EAs",
                "Nederlands");
        this.app = app;
        this.handler = handler;
    }

    @Override
    public int d() {
        String lang = app.h_4.getLocale().getLanguage();
        for (int k = 0; k < TAGS.length; k++) {
            if (TAGS[k].equals(lang)) {
                return k;
            }
        }
        return 0;
    }

    @Override
    protected void set(int index) {
        if (index == d()) {
            return;
        }
        app.h_4.setLocale(new Locale(TAGS[index]));
        if (handler != null) {
            handler.onLanguageChanged(TAGS[index]);
        }
    }
}
