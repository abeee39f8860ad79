/*
 * Carries one minute and second pair from ClockTask's timer thread to the UI thread, because only
 * that thread may write the status bar's text views.
 */
package com.meltevia.android.privatelibrary.examstatusbar;

final class ClockUpdateRunnable implements Runnable {
    final ClockTask task;
    final String seconds;
    final String minutes;

    ClockUpdateRunnable(ClockTask task, String minutes, String seconds) {
        this.task = task;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        task.statusBar.minutes.setText(minutes);
        task.statusBar.seconds.setText(seconds);
    }
}
