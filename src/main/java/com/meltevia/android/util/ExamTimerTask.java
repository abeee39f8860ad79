package com.meltevia.android.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import java.util.TimerTask;

/**
 * Run every second during an exam: it tells the task guard, through the local broadcast
 * {@code org.obnenex.broadcast.PIN} with the extra {@code isPinned}, whenever the screen gets
 * pinned to the app (lock task mode) or unpinned. The first run tells the state as it is.
 */
public final class ExamTimerTask extends TimerTask {

    private final Activity activity;
    /** The state told last; null before the first run. */
    private Boolean pinned;

    public ExamTimerTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean pinnedNow = isActive(activity);
        // Only changes are sent, not one broadcast a second; pinned is unboxed only after the null
        // check.
        if (pinned == null || pinned != pinnedNow) {
            pinned = pinnedNow;
            // Runs on the Timer's thread; LocalBroadcastManager hands the intent to receivers on
            // the main thread.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(
                    new Intent("org.obnenex.broadcast.PIN").putExtra("isPinned", pinnedNow));
        }
    }

    /**
     * @param activity the exam's activity, or null
     * @return whether the screen is pinned to the app (lock task mode)
     */
    @SuppressWarnings("deprecation")
    public static boolean isActive(Activity activity) {
        if (activity == null) {
            return false;
        }
        ActivityManager manager =
                (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the screen counts as not pinned.
        if (manager == null) {
            return false;
        }
        // From API 23 the state covers both a locked task and screen pinning; isInLockTaskMode()
        // is deprecated from then on, hence the split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return manager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
        }
        return manager.isInLockTaskMode();
    }
}
