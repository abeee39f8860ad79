package org.obnenex.keyboard.core.listener;

/**
 * Told when the keys of a keyboard model show or type something else, e.g. after caps lock.
 */
public interface KeyboardObserver {
    /**
     * The keys are the same objects. Only what they return when read has changed.
     */
    void onKeyboardChanged();
}
