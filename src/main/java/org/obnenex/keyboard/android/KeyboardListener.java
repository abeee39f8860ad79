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
     * All states need to be lost and all traces of the keyboard need to be erased.
     */
    void onDismiss();

    /**
     * Cursor (or caret) within the linked component is moved one sign to the left.
     */
    void onLeftArrow();

    /**
     * Cursor (or caret) within the linked component is moved one sign to the right.
     */
    void onRightArrow();

    // endregion

    // ==================================================
    // region Show/hide
    // ==================================================

    /**
     * Actual Keyboard is now hidden from the user.
     */
    void onKeyboardHidden();

    /**
     * Actual Keyboard is now shown to the user.
     */
    void onKeyboardShown();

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
