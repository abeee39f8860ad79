package org.obnenex.keyboard.android;

/**
 * KeyboardType
 * <p>
 * To know what kind of mode this keyboard is in.
 */
public enum KeyboardType {

    /**
     * Main input keyboard, the most basic one.
     */
    ABC,

    /**
     * Number keyboard with numbers.
     */
    NUMBERS,

    /**
     * Operators keyboard.
     */
    OPERATORS,

    /**
     * Greek keyboard.
     */
    GREEK,

    /**
     * Basic ABC-like keyboard, but with latin letters.
     */
    LATIN
}
