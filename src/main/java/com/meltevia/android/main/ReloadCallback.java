package com.meltevia.android.main;

import org.obnenex.common.move.ggtapi.models.h;

/**
 * Told the outcome of reloading the auto-saved file: the reload is no longer busy, whether it
 * succeeded or not.
 */
final class ReloadCallback extends MainController.OperationCallback {

    final MainController owner;

    ReloadCallback(MainController owner, h model) {
        // An inner class of MainController, so the superclass constructor needs the owner as its
        // enclosing instance.
        owner.super(model);
        this.owner = owner;
    }

    @Override
    protected void onSuccess() {
        super.onSuccess();
        // The base handling runs first. The busy flag is cleared on both paths, so it never stays
        // set after a reload ends.
        owner.setAutoSaveBusy(false, false);
    }

    @Override
    protected void restoreFromModel() {
        super.restoreFromModel();
        owner.setAutoSaveBusy(false, false);
    }
}
