/*
 * Cancels the owning fragment's dialog on a cancel click, running the dialog's cancel handling
 * before it closes.
 */
package com.meltevia.android.privatelibrary.exam;

import android.view.View;

/**
 * 
 * Action when cancel is clicked
 *
 */
final class ExamNotSupportedCancelListener implements View.OnClickListener {
	
	final ExamNotSupportedDialog owner;
	
	ExamNotSupportedCancelListener(ExamNotSupportedDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.getDialog().cancel();
	}
}
