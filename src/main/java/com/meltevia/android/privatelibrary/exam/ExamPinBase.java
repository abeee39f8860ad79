/*
 * Fills the PIN dialog's title, message and done label with localized text and hides the cancel
 * button, so only one action is offered.
 */
package com.meltevia.android.privatelibrary.exam;

import android.view.View;

/**
 * 
 * Exam dialog showing the pin message
 *
 */
public class ExamPinBase extends ExamDialogBase {

	@Override
	public final void populateViews() {

	    titleView.setText(app.localize("exam_prepare_header"));

	    messageView.setText(app.localize("exam_accept_pin"));

	    doneButton.setText(app.localize("exam_pin"));

	    cancelButton.setVisibility(View.GONE);
	}

}
