package com.meltevia.android.tracking;

import android.os.SystemClock;

/**
 * Measures how long the app has been in use: the time between {@link #resume()} and
 * {@link #pause()}, added up over the session. The app registers it with the kernel, and the main
 * screen pauses and resumes it with itself.
 */
public final class SessionTracker {

    private long activeMillis;
    /**
     * -1 means not counting; elapsedRealtime() is never negative, so any value from 0 up is a
     * start time.
     */
    private long resumedAt = -1;

    /**
     * Starts counting; does nothing while already counting.
     */
    public synchronized void resume() {
        if (resumedAt < 0) {
            // elapsedRealtime() goes on in deep sleep and is not moved by wall-clock changes.
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Stops counting; does nothing while not counting.
     */
    public synchronized void pause() {
        if (resumedAt >= 0) {
            activeMillis += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = -1;
        }
    }

    /**
     * @return the time in use so far, in milliseconds
     */
    public synchronized long getActiveTime() {
        // Example: 3000 ms counted before and resumed 2000 ms ago gives 5000.
        return resumedAt < 0 ? activeMillis
                : activeMillis + SystemClock.elapsedRealtime() - resumedAt;
    }
}
