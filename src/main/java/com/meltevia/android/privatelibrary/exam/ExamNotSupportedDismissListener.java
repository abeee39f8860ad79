/*
 * Dialog callback that closes the owning not-supported fragment by calling its dismiss whenever it
 * is asked to dismiss.
 */
package com.meltevia.android.privatelibrary.exam;

/**
 * 
 * Dismisses the not supported dialog
 *
 */
final class ExamNotSupportedDismissListener extends ExamDialogBase.ExamDialogCallback {

	final ExamNotSupportedBase owner;

	ExamNotSupportedDismissListener(ExamNotSupportedBase owner) {
		this.owner = owner;
	}

	@Override
	public void dismiss() {
		owner.dismiss();
	}
}
