/*
 * Shows a localized not-supported message with a single OK button and points the dialog callback
 * at a listener that dismisses this fragment. Both factories build an ExamNotSupportedDialog and
 * then choose the message key. When no key is set, populateViews falls back to the generic one.
 */
package com.meltevia.android.privatelibrary.exam;

import android.view.View;

/**
 * 
 * Dialog to inform of unsupported exam
 *
 */
public class ExamNotSupportedBase extends ExamDialogBase {

	/**
	 * Stored only in this field and not in the fragment arguments, so an instance the system
	 * recreates uses the default key.
	 */
	private String messageKey;

	@Override
	protected final void populateViews() {

	    titleView.setText(app.localize("exam_prepare_header"));
	    if (messageKey == null) {
	        messageKey = "exam_not_supported";
        }
	    messageView.setText(app.localize(messageKey));

		doneButton.setText(app.localize("OK"));

	    cancelButton.setVisibility(View.GONE);

	    // Replaces any earlier callback, so the dialog callback's dismiss reaches this fragment.
	    callback = new ExamNotSupportedDismissListener(this);

	}

	/**
	 * Create chromebook not supported
	 * @return dialog fragment
	 */
	public static ExamNotSupportedBase createChromebookNotSupported() {
		ExamNotSupportedBase builder = new ExamNotSupportedDialog.Builder().build();
		builder.messageKey = "exam_not_supported_chromebook";
		return builder;
	}

	/**
	 * Create not supported
	 * @return dialog fragment
	 */
	public static ExamNotSupportedBase createNotSupported() {
		ExamNotSupportedBase builder = new ExamNotSupportedDialog.Builder().build();
		builder.messageKey = "exam_not_supported";
		return builder;
	}
}
