/*
 * Activity-side keyboard host contract. It adds toggling, marking the keyboard open, registration
 * of touch handlers and animation participants, and access to the keyboard view.
 */
package com.meltevia.android.android.activity;

import com.meltevia.android.android.settings.KeyboardContainer;
import com.meltevia.android.gui.input.geogebrakeyboard.KeyboardBase;

public interface KeyboardHost extends org.obnenex.keyboard.android.KeyboardHost {
    void toggleKeyboard();

    void markKeyboardOpening();

    void addKeyboardListener(KeyboardContainer.TouchHandler keyboardListener);

    void addVisibilityListener(KeyboardContainer.AnimationParticipant visibilityListener);

    KeyboardBase getKeyboardView();
}
