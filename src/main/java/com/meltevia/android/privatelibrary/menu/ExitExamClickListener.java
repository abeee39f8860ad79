/*
 * Closes the main menu and, only while the activity holds an exam controller, builds a title-less
 * exam dialog, wires it to that exam's dialog controller and shows it under a fixed fragment tag.
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.View;

import com.meltevia.android.privatelibrary.activity.MainActivity;
import com.meltevia.android.privatelibrary.exam.ExamDialogFragmentBase;
import com.meltevia.android.privatelibrary.exam.ExamDialogWithoutTitle;
import com.meltevia.android.privatelibrary.examdialog.ExamDialogController;

final class ExitExamClickListener implements View.OnClickListener {
    final MainActivity activity;
	final MenuCommands menu;

	ExitExamClickListener(MenuCommands menu, MainActivity activity) {
        this.activity = activity;
		this.menu = menu;
    }

    public final void onClick (View v) {
        activity.closeMenu();
        if (activity.examController != null) {
            ExamDialogController controller = activity.examController
				    .dialogController;
            ExamDialogFragmentBase dialog = ExamDialogWithoutTitle.newBuilder().build();
            // The controller is assigned straight onto the dialog before show(), and the dialog is
            // shown through the fragment manager of the controller's own activity.
            dialog.controller = controller;
            dialog.show (controller.activity.getSupportFragmentManager(), "exitExamConfirmationDialogTag");
        }
    }
}
