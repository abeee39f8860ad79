/*
 * Click callback that stops the exam; the controller installs it as the connections dialog's
 * negative button.
 */
package com.meltevia.android.privatelibrary.examdialog;

import com.meltevia.android.privatelibrary.exam.ExamDialogBase.ExamDialogCallback;

final class StopLockListener extends ExamDialogCallback {

    private final ExamDialogController controller;

    StopLockListener(ExamDialogController parent) {
        controller = parent;
    }

    @Override
    public void onClick() {
        controller.stopExam();
    }
}
