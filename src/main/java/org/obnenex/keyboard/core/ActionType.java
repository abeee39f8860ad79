package org.obnenex.keyboard.core;

/**
 * What a key does with the name of one of its actions.
 */
public enum ActionType {

    /**
     * The name is an Action constant.
     */
    CUSTOM,

    /**
     * The name is typed.
     */
    INPUT,

    /**
     * The name is a command, typed translated.
     */
    INPUT_TRANSLATE_COMMAND,

    /**
     * The name is a menu key, typed translated.
     */
    INPUT_TRANSLATE_MENU
}
