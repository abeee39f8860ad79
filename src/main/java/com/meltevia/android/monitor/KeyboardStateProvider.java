package com.meltevia.android.monitor;

import android.content.Context;

/**
 * Gives the screen layout state for a context.
 */
public final class KeyboardStateProvider {

    public static ButtonState get(Context context) {
        // A new state on each call. It reads the configuration live, so none goes stale.
        return new ButtonState(context);
    }
}
