package com.meltevia.android.main;

import com.meltevia.android.materials.api.client.ModelsCallback;

import org.obnenex.common.move.ggtapi.models.h;

import java.util.List;

/**
 * Told the outcome of uploading a saved file as the new version of its server material; the
 * saved copy and the file then take the server's details, as after storing a new material.
 */
final class UploadCallback implements ModelsCallback {

    final SyncCallback sync;
    private final ModelsCallback saved;

    UploadCallback(SyncCallback sync) {
        this.sync = sync;
        // SaveRequestCallback is an inner class of MainController, so it is built on the sync's
        // owner. Every outcome below goes to it unchanged.
        this.saved = sync.owner.new SaveRequestCallback(sync.callback);
    }

    @Override
    public void onModelsLoaded(List<h> models) {
        saved.onModelsLoaded(models);
    }

    @Override
    public void onNoResult() {
        saved.onNoResult();
    }

    @Override
    public void onError(Throwable error) {
        saved.onError(error);
    }
}
