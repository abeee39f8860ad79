/*
 * Shows the exam bar on the UI thread: it makes the window fullscreen, makes the bar visible and
 * starts a fresh clock timer.
 */
package com.meltevia.android.privatelibrary.examstatusbar;

import android.view.View;
import android.view.WindowManager;

import java.util.Timer;

final class ShowBarRunnable implements Runnable {
    final ExamStatusBar statusBar;

    ShowBarRunnable(ExamStatusBar statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    public void run() {
        statusBar.activity
                .getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        statusBar.bar.setVisibility(View.VISIBLE);
        // Cancelling the old timer first keeps repeated shows from leaving several timers updating
        // the clock.
        statusBar.cancelTimer();

        statusBar.timer = new Timer();
        statusBar.timer.schedule(
                new ClockTask(statusBar),
                0,
                1000);
    }
}
