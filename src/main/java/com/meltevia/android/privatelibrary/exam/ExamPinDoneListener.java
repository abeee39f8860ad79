/*
 * Forwards a click on the PIN dialog's done button to the owning fragment's inherited done method.
 */
package com.meltevia.android.privatelibrary.exam;

import android.view.View;

/**
 * 
 * Action when done is clicked
 *
 */
class ExamPinDoneListener implements View.OnClickListener {
	
	final ExamPinDialog owner;
	
	ExamPinDoneListener(ExamPinDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.done();
	}
}
