package com.meltevia.android.monitor;

import android.content.Context;

/**
 * The keyboard spans the whole width of the screen.
 */
public final class DefaultKeyboardLayoutHelper implements KeyboardLayoutHelper {

    private final Context context;

    public DefaultKeyboardLayoutHelper(Context context) {
        this.context = context;
    }

    @Override
    public int getKeyboardWidth() {
        // Read on each call, never cached.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
