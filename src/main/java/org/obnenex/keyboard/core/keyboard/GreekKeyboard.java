package org.obnenex.keyboard.core.keyboard;

import org.obnenex.keyboard.core.button.AccentModifier;
import org.obnenex.keyboard.core.button.ButtonFactory;
import org.obnenex.keyboard.core.button.CapsLockModifier;

/**
 * The Greek letters in the usual Greek keyboard order.
 */
public final class GreekKeyboard extends LetterKeyboard {

    /**
     * @param buttonFactory must create the keys through both modifiers
     */
    public GreekKeyboard(ButtonFactory buttonFactory, CapsLockModifier capsLock,
                         AccentModifier accent) {
        // Each code point becomes one key. The rows have 9, 9 and 7 letters.
        super(buttonFactory, capsLock, accent, "ςερτυθιοπ", "ασδφγηξκλ", "ζχψωβνμ");
    }
}
