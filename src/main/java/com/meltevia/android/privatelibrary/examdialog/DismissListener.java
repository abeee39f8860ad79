/*
 * Negative-button callback of the storage permission dialog; any click stops the exam through the
 * controller's stopExam.
 */
package com.meltevia.android.privatelibrary.examdialog;

import com.meltevia.android.privatelibrary.exam.ExamDialogBase.ExamDialogCallback;

final class DismissListener extends ExamDialogCallback {
    private final ExamDialogController controller;

    DismissListener(ExamDialogController parent) {
        this.controller = parent;
    }

    @Override
    public void onClick() {
        controller.stopExam();
    }
}
