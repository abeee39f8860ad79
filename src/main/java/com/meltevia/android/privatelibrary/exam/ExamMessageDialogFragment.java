/*
 * Builds the exam message dialog through a new DialogBuilder each time onCreateDialog runs. The
 * dialog is always cancelable, and it is full screen when the app config asks for that.
 * setCallback may be called before or after the build: the session is kept in a field for the next
 * build and is also pushed into a builder that already exists.
 */
package com.meltevia.android.privatelibrary.exam;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.main.AppA;

/**
 * 
 * Dialog fragment built by a DialogBuilder with an exam session callback
 *
 */
public final class ExamMessageDialogFragment extends DialogFragment {

    private DialogBuilder builder;
	private ExamSession callback;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AppA app = ObneNexApp.getInstance().getApp();

		builder = new DialogBuilder(getContext());

		builder.cancelable = true;
		builder.callback = callback;

        if(app.getConfig().isFullScreenDialog()) {
            builder.fullScreen = true;
        }

        return builder.create();
	}

	/**
	 * Set exam session
	 * @param callback session
	 */
	public void setCallback(ExamSession callback) {
		this.callback = callback;
		if (builder != null) {
			builder.callback = callback;
		}
	}
}
