/*
 * Cancels the owning screenshot fragment's dialog on a cancel click, so the dialog's cancel
 * handling runs before it closes.
 */
package com.meltevia.android.privatelibrary.exam;

import android.view.View;

/**
 * 
 * Action when cancel is clicked
 *
 */
final class ExamScreenshotCancelListener implements View.OnClickListener {
	
	final ExamScreenshotDialog owner;
	
	ExamScreenshotCancelListener(ExamScreenshotDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.getDialog().cancel();
	}
}
