/*
 * Forwards a click on the screenshot dialog's OK button to the owning fragment's inherited done
 * method.
 */
package com.meltevia.android.privatelibrary.exam;

import android.view.View;

/**
 * 
 * Action when done is clicked
 *
 */
class ExamScreenshotDoneListener implements View.OnClickListener {

	final ExamScreenshotDialog owner;

	ExamScreenshotDoneListener(ExamScreenshotDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.done();
	}
}
