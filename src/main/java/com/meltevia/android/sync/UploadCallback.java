/*
 * Load step of a receiver-driven sync. Loaded items pass to localStore.upload, and syncing stays
 * true until ResetSyncCallback reports back. A load error clears syncing immediately so later
 * broadcasts can sync again.
 */
package com.meltevia.android.sync;

import java.util.List;

import org.obnenex.common.move.ggtapi.models.j;

import com.meltevia.android.model.api.callback.ModelCallback;

final class UploadCallback implements ModelCallback {
    final SyncReceiver receiver;

    UploadCallback(SyncReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onLoaded(List<j> list) {
        receiver.localStore.upload(list, new ResetSyncCallback(this));
    }

    @Override
    public final void onError(Throwable error) {
        receiver.syncing = false;
        if (error != null) {
            error.printStackTrace();
        }
    }
}
