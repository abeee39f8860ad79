package org.obnenex.keyboard.core;

import org.obnenex.keyboard.core.listener.KeyboardObserver;
import org.obnenex.keyboard.core.model.KeyboardModel;

/**
 * Holds the model of one keyboard and takes the state changes of its keys. A plain layout has no
 * caps lock and no accents, so it never changes.
 */
public class InputHandler {
    private final KeyboardModel keyboardModel;
    private KeyboardObserver observer;

    public InputHandler(KeyboardModel keyboardModel) {
        this.keyboardModel = keyboardModel;
    }

    /**
     * @return the same model for the life of the handler; its keys change in place
     */
    public final KeyboardModel getKeyboardModel() {
        return keyboardModel;
    }

    public final void setKeyboardObserver(KeyboardObserver observer) {
        // One observer only; a new one replaces the old, and null stops the notices.
        this.observer = observer;
    }

    /**
     * @param accent the label of an accent key, or null to type plain letters again
     */
    public void setAccent(String accent) {
        // a plain layout has no letters to accent
    }

    /**
     * Like setAccent and onKeyInput, overridden by keyboards with letters; here it changes nothing
     * and notifies no one.
     */
    public void toggleCapsLock() {
        // a plain layout has no letters to capitalize
    }

    /**
     * Called after every key that typed or did something, once the accent has been cleared.
     */
    public void onKeyInput() {
        // caps lock stays on until toggled again, so there is nothing to reset
    }

    /**
     * For subclasses after their keys change; without an observer nothing happens.
     */
    protected final void notifyKeyboardChanged() {
        if (observer != null) {
            observer.onKeyboardChanged();
        }
    }
}
