// Stand-in for the maker's kernel: told when the user picks another language in the settings, so
// the app can ask for a restart (the app's FragmentHelper implements it).
package org.obnenex.common.n.a.b;

public interface LanguageChangeHandler {

    void onLanguageChanged(String languageTag);
}
