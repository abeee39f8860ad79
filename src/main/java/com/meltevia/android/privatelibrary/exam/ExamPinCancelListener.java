/*
 * Cancels the owning PIN fragment's dialog on a cancel click; the dialog runs its cancel handling,
 * then closes.
 */
package com.meltevia.android.privatelibrary.exam;

import android.view.View;

/**
 * 
 * Action when cancel is clicked
 *
 */
final class ExamPinCancelListener implements View.OnClickListener {
	
	final ExamPinDialog owner;
	
	ExamPinCancelListener(ExamPinDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.getDialog().cancel();
	}
}
