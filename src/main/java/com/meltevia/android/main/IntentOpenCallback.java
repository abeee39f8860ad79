/*
 * Finishes opening a construction that came from an intent stream. On success it stores the loaded
 * construction into the controller's current model without changing its date, clears the intent's
 * data, auto-saves and notifies MainActivity.
 */
package com.meltevia.android.main;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.meltevia.android.android.activity.MainActivity;

import org.obnenex.common.move.ggtapi.models.h;

final class IntentOpenCallback extends com.meltevia.android.main.MainController.OperationCallback {
	final Intent intent;
	final com.meltevia.android.main.MainController owner;

	IntentOpenCallback(com.meltevia.android.main.MainController owner, Intent intent) {
		// The null model means a failed load only marks loading as failed and leaves state.model
		// untouched.
		owner.super(null);
		this.owner = owner;
		this.intent = intent;
	}

	@Override
	protected final void onSuccess() {
		super.onSuccess();
		h model = owner.state.model;
		owner.encodeConstruction(model, false);
		intent.setData(null);

		owner.autoSaveModel(model, true);
		FragmentActivity activity = owner.app.getActivity();
		if (activity instanceof MainActivity) {
			((MainActivity) activity).onStarted();
		}
	}
}
