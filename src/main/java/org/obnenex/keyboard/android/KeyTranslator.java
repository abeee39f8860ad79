package org.obnenex.keyboard.android;

/**
 * Used by KeyButtonBinder only for translation key types; the returned string is set as the key
 * text unchanged.
 */
public interface KeyTranslator {

    /**
     * Method to translate a command name.
     * <p>
     * The text is shown on a key of the command area of the keyboard, for example 'Derivative'
     * or 'Integral'.
     *
     * @param key A String denoting the command name to be translated; the translated value is
     *            displayed on the key.
     * @return String - The key text translated into a string from the translation pack
     * of a specific language.
     */
    String translateCommand(String key);

    /**
     * Method to translate a simple value, shown on a menu key.
     *
     * @param key String denoting the key identifier. Example "Word" --> (translation) --> "Szó".
     * @return String The key text translated into a string from the translation pack of
     * a specific language.
     */
    String translateMenuKey(String key);
}
