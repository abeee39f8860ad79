/*
 * Posted by ObneNexKeyboardContainer_ for off-main-thread setTypeAndActivateButton calls; run
 * calls the base version via superSetTypeAndActivateButton.
 */
package com.meltevia.android.gui.input.geogebrakeyboard;

final class SetTypeTask implements Runnable {
    final ObneNexKeyboardContainer_ container;
    final int type;

    SetTypeTask(ObneNexKeyboardContainer_ container, int type) {
        this.container = container;
        this.type = type;
    }

    @Override
    public final void run() {
        container.superSetTypeAndActivateButton(type);
    }
}
