package org.obnenex.keyboard.core;

/**
 * Names of the CUSTOM actions of a key.
 */
public enum Action {
    /**
     * Keys carry these by name (see ActionType.CUSTOM), so renaming a constant changes the names
     * keys hold.
     */
    ANS,
    BACKSPACE_DELETE,
    CAPS_LOCK,
    LEFT_CURSOR,
    RIGHT_CURSOR,
    RETURN_ENTER,
    SWITCH_TO_123,
    SWITCH_TO_ABC,
    SWITCH_TO_SPECIAL_SYMBOLS,
    TOGGLE_ACCENT_ACUTE,
    TOGGLE_ACCENT_CARON,
    TOGGLE_ACCENT_CIRCUMFLEX,
    TOGGLE_ACCENT_GRAVE
}
