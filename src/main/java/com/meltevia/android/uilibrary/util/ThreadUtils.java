package com.meltevia.android.uilibrary.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public final class ThreadUtils {

    private static Handler mainHandler;

    public static boolean isMainThread() {
        // A thread without a looper gets null, which is not the main looper either.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Posts the runnable to the main thread. It is always posted, also when called on the main
     * thread, so it runs after the current work there and never at once.
     */
    public static void runOnMainThread(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    /**
     * Made on first use; synchronized so callers on several threads share one handler.
     */
    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
