/*
 * Supplies keyboard labels from an AppConfig: menu keys go to getMenu and command keys go to
 * translate, with one command key handled separately.
 */
package com.meltevia.android.gui.input.geogebrakeyboard;

import com.meltevia.android.main.AppConfig;

import org.obnenex.keyboard.android.KeyTranslator;

/**
 * Translation bridge for translating keys to words
 *
 */
final class KeyboardStringsProvider implements KeyTranslator {

  private AppConfig config;

  /**
   * @param config
   *          context for providing strings
   */
  KeyboardStringsProvider(AppConfig config) {
    this.config = config;
  }

  @Override
  public final String translateCommand(String key) {
    // For "Translate.currency", the language of the config's locale is looked up, and "$" is
    // returned when that lookup yields null.
    if ("Translate.currency".equals(key)) {
      String currency = org.obnenex.common.p.c.b_2.b(config.getLocale()
          .getLanguage());
      return currency != null
          ? currency
          : "$";
    }
    return config.translate(key, true);
  }

  @Override
  public final String translateMenuKey(String key) {
    return config.getMenu(key);
  }
}
