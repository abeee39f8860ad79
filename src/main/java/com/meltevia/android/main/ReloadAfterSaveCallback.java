package com.meltevia.android.main;

/**
 * Mode 11: once the changes are saved or discarded, the auto-saved file waiting to be reloaded is
 * loaded.
 */
final class ReloadAfterSaveCallback implements org.obnenex.common.p.b_2<Boolean> {

    final MainController owner;

    ReloadAfterSaveCallback(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void a(Boolean saved) {
        // Runs whether or not the changes were saved. pendingModel is read now, not when the
        // callback was made.
        owner.loadModel(owner.state.pendingModel);
    }
}
