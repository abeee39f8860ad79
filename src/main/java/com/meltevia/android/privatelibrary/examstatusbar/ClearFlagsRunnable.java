/*
 * Reverses ShowBarRunnable on the UI thread: it drops the window's fullscreen flag and takes the
 * bar out of layout with GONE.
 */
package com.meltevia.android.privatelibrary.examstatusbar;

import android.view.View;
import android.view.WindowManager;

final class ClearFlagsRunnable implements Runnable {
    final ExamStatusBar statusBar;

    ClearFlagsRunnable(ExamStatusBar statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    public void run() {
        statusBar.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        statusBar.bar.setVisibility(View.GONE);
    }
}
