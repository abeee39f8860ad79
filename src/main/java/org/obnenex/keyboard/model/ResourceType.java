package org.obnenex.keyboard.model;

/**
 * How the name of a key becomes the content of its button.
 */
public enum ResourceType {

    /**
     * The name is shown as it is.
     */
    TEXT,

    /**
     * The name is a menu key, shown translated.
     */
    TRANSLATION_MENU_KEY,

    /**
     * The name is a command, shown translated.
     */
    TRANSLATION_COMMAND_KEY,

    /**
     * The name is a KeyAction constant, shown as an icon, an image or a formatted text.
     */
    DEFINED_CONSTANT
}
