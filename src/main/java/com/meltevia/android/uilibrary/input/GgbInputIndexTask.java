/*
 * Runnable that, when run, passes the index captured at construction to the GgbInput's
 * dispatchKey.
 */
package com.meltevia.android.uilibrary.input;

final class GgbInputIndexTask implements Runnable {

    final GgbInput input;
    final int index;

    GgbInputIndexTask(final GgbInput input, final int index) {
        this.input = input;
        this.index = index;
    }

    @Override
    public final void run() {
        input.dispatchKey(index);
    }
}
