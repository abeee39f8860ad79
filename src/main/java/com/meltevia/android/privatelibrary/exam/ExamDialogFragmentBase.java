package com.meltevia.android.privatelibrary.exam;

import com.meltevia.android.privatelibrary.examdialog.ExamDialogController;

/**
 * Asks whether to leave the exam. Confirming shows the exit log through the controller, which
 * ends the exam; cancelling keeps the exam going.
 */
public class ExamDialogFragmentBase extends ExamDialogBase {

    /**
     * This must be set before done runs.
     */
    public ExamDialogController controller;

    @Override
    void populateViews() {
        messageView.setText(app.localize("exam_exit_confirmation"));
        doneButton.setText(app.localize("exam_menu_exit"));
        cancelButton.setText(app.localize("Cancel"));
    }

    @Override
    public void done() {
        // This replaces the base done, so positiveCallback and callback are not run. The question
        // is dismissed before the exit log is shown.
        dismiss();
        controller.showExitLog();
    }
}
