/*
 * Handles the server's reply to a save. On success the returned model takes the local content C,
 * and its server fields are merged into the current model. The app is then marked saved, and
 * onSaveFinished continues with that model before a success toast. On no result or an error,
 * onSaveFinished gets the local model and an error is shown.
 */
package com.meltevia.android.main;

import com.meltevia.android.materials.api.client.ModelsCallback;

import org.obnenex.common.move.ggtapi.models.h;

import java.util.List;

final class SaveAndOpenCallback implements ModelsCallback {
	final org.obnenex.common.p.b_2 callback;
	final h model;
	final com.meltevia.android.main.MainController owner;

	SaveAndOpenCallback(com.meltevia.android.main.MainController owner, h model,
			org.obnenex.common.p.b_2 callback) {
		this.owner = owner;
		this.model = model;
		this.callback = callback;
	}

	@Override
	public final void onModelsLoaded(List<h> response) {
		response.get(0).C = model.C;
		owner.copyModelFields(response.get(0));
		owner.app.setSaved();
		owner.onSaveFinished(response.get(0), callback);
		owner.app.showToast(owner.app.localize("SavedSuccessfully"));
	}

	@Override
	public final void onNoResult() {
		owner.onSaveFinished(model, callback);
		owner.showError(owner.app.localization.getError("Error"));
	}

	@Override
	public final void onError(Throwable error) {
		owner.onSaveFinished(model, callback);
		owner.showError(owner.app.localization.getError("Error"));
	}
}
