package org.obnenex.keyboard.android;

/**
 * Interface for components which linked with keyboard will get events.
 */
public interface KeyboardListener {

    // ==================================================
    // region Events
    // ==================================================

    /**
     * Key (or series of keys) is inserted into the component.
     *
     * @param text String, which has been inserted from the keyboard into the host component.
     */
    void onInsertText(String text);

    /**
     * The ans key is pressed: the previous answer is to be inserted.
     */
    void onAns();

    /**
     * The sign before the cursor (or caret) within the linked component is deleted.
     */
    void onBackspace();

    /**
     * The input of the linked component is submitted.
     */
    void onEnter();

    // endregion

    // ==================================================
    // region Cursor
    // ==================================================

    /**
     * Cursor (or caret) within the linked component is moved one sign to the right.
     */
    void onRightArrow();

    /**
     * Cursor (or caret) within the linked component is moved one sign to the left.
     */
    void onLeftArrow();

    // endregion

    // ==================================================
    // region Getters / Setter
    // ==================================================

    /**
     * The kind of keyboard this component uses.
     *
     * @return KeyboardType of the component.
     */
    KeyboardType getKeyboardType();

    /**
     * Need to know, whether the component has focus.
     *
     * @return boolean
     */
    boolean hasFocus();

    /**
     * All components are requested to focus itself.
     *
     * @return boolean
     */
    boolean requestFocus();

    // endregion
}
