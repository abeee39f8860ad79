package org.obnenex.keyboard.android;

/**
 * Implemented by the context passed to KeyboardController, which forwards listener registration,
 * hiding and the state queries to it.
 */
public interface KeyboardHost {

    /**
     * Post a runnable to be run by the host.
     *
     * @param runnable The runnable to be executed.
     */
    void postRunnable(Runnable runnable);

    /**
     * Eventually send events to a linked component.
     *
     * @param listener KeyboardListener
     */
    void addListener(KeyboardListener listener);

    /**
     * Dismiss the keyboard and delete all linked components.
     */
    void hideKeyboard();

    /**
     * @return Boolean to know if the keyboard can be shown.
     */
    boolean isKeyboardVisible();

    /**
     * @return True to know if the keyboard is open.
     */
    boolean isKeyboardOpen();
}
