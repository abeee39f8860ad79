/*
 * Switches the exam status bar to its warning look on the UI thread by tinting the background and
 * showing the warning icon.
 */
package com.meltevia.android.privatelibrary.examstatusbar;

import android.view.View;

import com.meltevia.android.privatelibrary.R;

final class CheatingWarningRunnable implements Runnable {
    final ExamStatusBar statusBar;

    CheatingWarningRunnable(ExamStatusBar statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    public void run() {
        statusBar.bar.setBackgroundColor(
                statusBar.activity
                        .getResources()
                        .getColor(R.color.exam_cheating_transparent));
        statusBar.cheatingWarning.setVisibility(View.VISIBLE);
        // showBar is skipped when the bar is already visible, because it would also cancel and
        // restart the clock timer.
        if (statusBar.bar.getVisibility() != View.VISIBLE) {
            statusBar.showBar();
        }
    }
}
