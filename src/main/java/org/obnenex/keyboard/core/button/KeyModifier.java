package org.obnenex.keyboard.core.button;

/**
 * Changes what a key shows and types while some state of the keyboard is on.
 */
public interface KeyModifier {

    /**
     * @param text the name of a key or the text it types
     * @return the text to use instead, or the same text
     */
    String modify(String text);
}
