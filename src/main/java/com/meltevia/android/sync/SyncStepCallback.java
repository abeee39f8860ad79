/*
 * First step of a service sync pass. Loaded elements go to syncManager.upload with an
 * UploadStepCallback, which signals done, while a load error signals done at once. Either way, the
 * service is told to stop.
 */
package com.meltevia.android.sync;

import java.util.List;

import org.obnenex.common.move.ggtapi.models.j;

import com.meltevia.android.model.api.callback.ModelCallback;

final class SyncStepCallback implements ModelCallback {
	final SyncService service;
	final SyncService.SyncDoneCallback callback;

	SyncStepCallback(SyncService service, SyncService.SyncDoneCallback callback) {
		this.service = service;
		this.callback = callback;

	}

	@Override
	public final void onLoaded(List<j> elements) {
		service.syncManager.upload(elements, new UploadStepCallback(this));
	}

	@Override
	public final void onError(Throwable e) {
		if (e != null) e.printStackTrace();
		callback.onDone();
	}
}
