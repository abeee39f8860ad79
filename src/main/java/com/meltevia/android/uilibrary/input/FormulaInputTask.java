/*
 * Runnable that, when run, asks a FormulaInput to take focus using the index and rectangle
 * captured at construction.
 */
package com.meltevia.android.uilibrary.input;

import android.graphics.Rect;

final class FormulaInputTask implements Runnable {

    final FormulaInput input;
    final int index;
    final Rect rect;

    FormulaInputTask(FormulaInput input, int index, Rect rect) {
        this.input = input;
        this.index = index;
        this.rect = rect;
    }

    @Override
    public final void run() {
        input.requestFocus(index, rect);
    }
}
