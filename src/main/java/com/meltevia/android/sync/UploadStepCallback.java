/*
 * Final step of a service sync pass: on upload success or failure, it calls the done callback held
 * by the parent SyncStepCallback, which stops the service.
 */
package com.meltevia.android.sync;

import java.util.List;

import org.obnenex.common.move.ggtapi.models.j;

import com.meltevia.android.model.api.callback.ModelCallback;

final class UploadStepCallback implements ModelCallback {
	final SyncStepCallback parent;

	UploadStepCallback(SyncStepCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onLoaded(List<j> list) {
		parent.callback.onDone();
	}

	@Override
	public final void onError(Throwable e) {
		e.printStackTrace();
		parent.callback.onDone();
	}
}
