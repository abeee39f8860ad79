/*
 * Runnable that, when run, sends one backspace to the captured GgbInput.
 */
package com.meltevia.android.uilibrary.input;

final class GgbInputTask implements Runnable {

    final GgbInput input;

    GgbInputTask(final GgbInput input) {
        this.input = input;
    }

    @Override
    public final void run() {
        input.sendBackspace();
    }
}
