package com.meltevia.android.main;

import com.meltevia.android.materials.api.client.ModelsCallback;

/**
 * Mode 7: once the changes are saved or discarded, the material waiting to be opened is loaded.
 */
final class OpenAfterSaveCallback implements org.obnenex.common.p.b_2<Boolean> {

    final MainController owner;
    final ModelsCallback callback;

    OpenAfterSaveCallback(MainController owner, ModelsCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(Boolean saved) {
        // Loading is shown before the load starts, so it is up before the callback can end it.
        owner.showLoading(owner.app.localize("Loading"));
        // pendingModel is read when the answer comes, so the last one set is what loads. The saved
        // flag is not read.
        owner.loader.load(owner.state.pendingModel, callback);
    }
}
