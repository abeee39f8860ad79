package com.meltevia.android.monitor;

/**
 * Measures what the on-screen keyboard is laid out in.
 */
public interface KeyboardLayoutHelper {

    /**
     * @return the width in pixels that the keyboard spans
     */
    int getKeyboardWidth();
}
