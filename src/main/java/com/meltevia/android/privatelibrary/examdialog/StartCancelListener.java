/*
 * Click callback that stops the exam; the controller installs it as the start dialog's negative
 * button.
 */
package com.meltevia.android.privatelibrary.examdialog;

import com.meltevia.android.privatelibrary.exam.ExamDialogBase.ExamDialogCallback;

final class StartCancelListener extends ExamDialogCallback {
    private final ExamDialogController controller;

    StartCancelListener(ExamDialogController parent) {
        this.controller = parent;
    }

    @Override
    public void onClick() {
        controller.stopExam();
    }
}
