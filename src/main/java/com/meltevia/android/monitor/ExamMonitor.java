package com.meltevia.android.monitor;

import android.os.Build;

/**
 * Tells whether the device can run the exam mode, which pins the app to the screen (lock task
 * mode, from Android 5.0).
 */
public final class ExamMonitor {

    public static boolean isSupported() {
        // Lock task mode came with API level 21 (LOLLIPOP); older devices report unsupported.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isUnsupported() {
        return !isSupported();
    }
}
