/*
 * Posted by ObneNexKeyboardContainer_ when setKeyboard is called off the main thread; run applies
 * the base setKeyboard through superSetKeyboard.
 */
package com.meltevia.android.gui.input.geogebrakeyboard;

final class SetKeyboardTask implements Runnable {
    final ObneNexKeyboardContainer_ container;
    final KeyboardBase.KeyboardHolder keyboard;

    SetKeyboardTask(ObneNexKeyboardContainer_ container,
                    KeyboardBase.KeyboardHolder keyboard) {
        this.container = container;
        this.keyboard = keyboard;
    }

    @Override
    public final void run() {
        container.superSetKeyboard(keyboard);
    }
}
