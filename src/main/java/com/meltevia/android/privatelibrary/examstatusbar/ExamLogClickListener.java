/*
 * Forwards a tap to the status bar's listener, which is read at click time and so must be set by
 * then.
 */
package com.meltevia.android.privatelibrary.examstatusbar;

import android.view.View;

/**
 * Handles a click on the timer area by asking the listener to show the exam log.
 */
final class ExamLogClickListener implements View.OnClickListener {
    final ExamStatusBar statusBar;

    ExamLogClickListener(ExamStatusBar statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    public void onClick(View v) {
        statusBar.listener.showExamLog();
    }
}
