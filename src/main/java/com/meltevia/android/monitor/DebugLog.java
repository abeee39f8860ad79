package com.meltevia.android.monitor;

import android.util.Log;

/**
 * The kernel's log on Android: registered with the kernel when the app starts, it writes the
 * kernel's messages, and the app's own, to the system log under the tag {@value #TAG}.
 */
public final class DebugLog extends org.obnenex.common.p.b.c {

    static final String TAG = "ObneNex";

    /**
     * Logs a debug message through the kernel's log, so it goes wherever the kernel's messages
     * go.
     */
    public static void debug(String message) {
        b(message);
    }

    @Override
    protected void print(String level, String message) {
        // Only the ERROR level is written as an error; every other level goes out at debug
        // priority.
        if (ERROR.equals(level)) {
            Log.e(TAG, message);
        } else {
            Log.d(TAG, message);
        }
    }
}
