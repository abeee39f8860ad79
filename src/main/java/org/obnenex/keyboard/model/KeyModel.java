package org.obnenex.keyboard.model;

/**
 * A key as it is drawn: what kind of content it shows, the name of that content and its
 * background.
 */
public interface KeyModel {

    /**
     * @return how the name is turned into the content of the button
     */
    ResourceType getType();

    /**
     * @return the text, the translation key or the name of a KeyAction constant, depending on the
     * type
     */
    String getName();

    /**
     * @return the background of the button
     */
    Background getBackground();
}
