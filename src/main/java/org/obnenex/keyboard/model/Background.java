package org.obnenex.keyboard.model;

/**
 * Background of a key button.
 */
public enum Background {

    /**
     * Keys that type something.
     */
    STANDARD,

    /**
     * Each pressed variant follows the background it is listed after.
     */
    STANDARD_PRESSED,

    /**
     * Keys that edit, move the cursor or switch the layout.
     */
    FUNCTIONAL,

    FUNCTIONAL_PRESSED,

    /**
     * An empty place: the button is disabled.
     */
    INVISIBLE
}
