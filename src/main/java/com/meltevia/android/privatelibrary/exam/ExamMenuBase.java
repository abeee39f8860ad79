/*
 * Fills the exam-start dialog's title, instructions and both button labels with localized text;
 * all four views must be bound first.
 */
package com.meltevia.android.privatelibrary.exam;

/**
 * 
 * Base for dialog to start exam from menu
 *
 */
public class ExamMenuBase extends ExamDialogBase {
	
	@Override
	public final  void populateViews() {
		titleView.setText(app.localize("exam_menu_enter"));

		messageView.setText(
			app.localize("exam_instructions_before_start"));

		cancelButton.setText(app.localize("Cancel"));

		doneButton.setText(app.localize("exam_start_button"));
	}
	
}
