package com.meltevia.android.main;

import com.meltevia.android.materials.api.client.ModelsCallback;

import org.obnenex.common.move.ggtapi.models.h;

/**
 * Mode 8: once the changes are saved or discarded, the material waiting to be opened, which has
 * a copy on the device, is loaded: from that copy when offline or signed out, else from the
 * server.
 */
final class OpenTubeAfterSaveCallback implements org.obnenex.common.p.b_2<Boolean> {

    final MainController owner;
    final ModelsCallback callback;

    OpenTubeAfterSaveCallback(MainController owner, ModelsCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(Boolean saved) {
        // Read once, so either branch loads the same material.
        h model = owner.state.pendingModel;
        // Loading is shown before either load starts.
        owner.showLoading(owner.app.localize("Loading"));
        // Either condition alone picks the copy on the device; the server is used only when both
        // hold.
        if (!owner.app.network.isOnline() || !owner.app.bw().c()) {
            owner.loader.loadOffline(model, callback);
        } else {
            owner.loader.load(model, callback);
        }
    }
}
