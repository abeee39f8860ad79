/*
 * Positive callback of the pin dialog: on click it registers the task guard and timer through
 * startMonitoring, then puts the activity into lock task mode.
 */
package com.meltevia.android.privatelibrary.examdialog;

import com.meltevia.android.privatelibrary.exam.ExamDialogBase.ExamDialogCallback;

final class LockTaskListener extends ExamDialogCallback {
    private final ExamDialogController controller;

    LockTaskListener(ExamDialogController parent) {
        this.controller = parent;
    }

    @Override
    public void onClick() {
        controller.lockController.startMonitoring();
        controller.activity.startLockTask();
    }
}
