/*
 * Fills the screenshot permission dialog with a localized title, message and OK and Cancel labels;
 * populateViews is final, so subclasses keep these texts.
 */
package com.meltevia.android.privatelibrary.exam;

/**
 * 
 * Exam dialog showing the screenshot permission message
 *
 */
public class ExamScreenshotBase extends ExamDialogBase {

	@Override
	final void populateViews() {
	    titleView.setText(app.localize("exam_prepare_header"));
	    messageView.setText(
	            app.localize("permission.photos.exam_screenshot"));
		doneButton.setText(app.localize("OK"));
		cancelButton.setText(app.localize("Cancel"));
	}
}
