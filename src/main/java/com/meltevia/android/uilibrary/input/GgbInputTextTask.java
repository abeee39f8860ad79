/*
 * Runnable that, when run, passes the input's internal math field and the captured text to a
 * static helper, then calls f.
 */
package com.meltevia.android.uilibrary.input;

final class GgbInputTextTask implements Runnable {

    final GgbInput input;
    final String text;

    GgbInputTextTask(final GgbInput input, final String text) {
        this.input = input;
        this.text = text;
    }

    @Override
    public final void run() {
        com.himamis.retex.editor.share.c.b_2.b(input.getMathFieldInternal(), text);
        input.f();
    }
}
