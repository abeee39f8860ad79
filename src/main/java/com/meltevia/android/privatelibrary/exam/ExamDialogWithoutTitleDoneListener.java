/*
 * Forwards a done-button click to the owning fragment's done method, which it inherits from its
 * base class.
 */
package com.meltevia.android.privatelibrary.exam;

import android.view.View;

/**
 * 
 * Action when done is clicked
 *
 */
class ExamDialogWithoutTitleDoneListener implements View.OnClickListener {
	
	final ExamDialogWithoutTitle owner;
	
	ExamDialogWithoutTitleDoneListener(ExamDialogWithoutTitle owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.done();
	}
}
