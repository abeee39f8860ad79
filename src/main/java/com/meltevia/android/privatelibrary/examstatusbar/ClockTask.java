/*
 * Runs every second on the Timer thread. It turns the current time into minute and second strings
 * and posts them to the UI thread.
 */
package com.meltevia.android.privatelibrary.examstatusbar;

import java.util.TimerTask;

final class ClockTask extends TimerTask {
    final ExamStatusBar statusBar;

    ClockTask(ExamStatusBar statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    public void run() {
        String time = statusBar.examInfo.b(System.currentTimeMillis());

        // The text must contain a colon; without one, indexOf gives -1 and substring throws.
        int colonIndex = time.indexOf(':');
        String mins = time.substring(0, colonIndex).trim();
        String secs = time.substring(colonIndex + 1).trim();
        statusBar.activity.runOnUiThread(new ClockUpdateRunnable(this, mins, secs));
    }
}
