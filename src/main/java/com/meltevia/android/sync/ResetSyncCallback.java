/*
 * Last step of a receiver-driven sync: whether the localStore upload finishes or fails, it clears
 * the receiver's syncing flag so later broadcasts can start another sync.
 */
package com.meltevia.android.sync;

import java.util.List;

import org.obnenex.common.move.ggtapi.models.j;

import com.meltevia.android.model.api.callback.ModelCallback;

final class ResetSyncCallback implements ModelCallback {

	final UploadCallback callback;

	ResetSyncCallback(UploadCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onLoaded(List<j> list) {
		callback.receiver.syncing = false;
	}

	@Override
	public final void onError(Throwable error) {
		callback.receiver.syncing = false;
		error.printStackTrace();
	}
}
