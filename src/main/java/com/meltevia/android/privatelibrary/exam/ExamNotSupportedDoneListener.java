/*
 * Forwards a click on the OK button to the owning fragment's inherited done method.
 */
package com.meltevia.android.privatelibrary.exam;

import android.view.View;

/**
 * 
 * Action when done is clicked
 *
 */
class ExamNotSupportedDoneListener implements View.OnClickListener {
	
	final ExamNotSupportedDialog owner;
	
	ExamNotSupportedDoneListener(ExamNotSupportedDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.done();
	}
}
