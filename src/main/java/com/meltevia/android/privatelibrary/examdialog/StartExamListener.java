package com.meltevia.android.privatelibrary.examdialog;

import com.meltevia.android.privatelibrary.exam.ExamDialogBase.ExamDialogCallback;

/**
 * inExamDialogChain is cleared once the session starts, so later task guard activations stop reopening
 * the start dialog.
 */
final class StartExamListener extends ExamDialogCallback {
    private final ExamDialogController controller;

    StartExamListener(ExamDialogController parent) {
        this.controller = parent;
    }

    @Override
    public void onClick() {
        controller.session.resetExamState();
        controller.dismissAllDialogs();
        controller.inExamDialogChain = false;
    }
}
