/*
 * Handles the server lookup made during sync in onSaveFinished. Exactly one result uploads the
 * local model through syncClient, using the server copy's a and E. No result copies the model's G
 * into the current model and saves it through remoteStore with a SaveRequestCallback. An error
 * only shows a message.
 */
package com.meltevia.android.main;

import com.meltevia.android.materials.api.client.ModelsCallback;

import org.obnenex.common.move.ggtapi.models.h;

import java.util.List;

final class SyncCallback implements ModelsCallback {

	final org.obnenex.common.p.b_2 callback;
	final h model;
	final com.meltevia.android.main.MainController owner;

	SyncCallback(com.meltevia.android.main.MainController owner, h model,
			org.obnenex.common.p.b_2 callback) {
		this.owner = owner;
		this.model = model;
		this.callback = callback;
	}

	@Override
	public final void onModelsLoaded(List<h> response) {
		// Any other count, including an empty list, ends here with no upload.
		if (response.size() != 1) {
			return;
		}
		owner.syncClient.upload(model, new org.obnenex.common.move.ggtapi.models.j(response.get(0).a, 0L),
				response.get(0).E, new UploadCallback
				(this));
	}

	@Override
	public final void onNoResult() {
		owner.state.model.G = model.G;
		owner.remoteStore.save(model, owner.new SaveRequestCallback(callback));
	}

	@Override
	public final void onError(Throwable error) {
		owner.showError(owner.app.localization.getError("Error"));
	}
}
