package com.meltevia.android.main;

import com.meltevia.android.permission.LifecycleListener;

import org.obnenex.common.move.ggtapi.models.h;

/**
 * Keeps a copy of a material opened from the server on the device, once storage may be written.
 */
final class StoragePermissionListener implements LifecycleListener {

    final MainController owner;
    final h model;

    StoragePermissionListener(MainController owner, h model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onGranted() {
        // Only a model whose G is zero or less gets a local id and is saved, so a repeated grant
        // does not store it twice.
        if (model.G <= 0) {
            model.G = owner.localStore.newLocalId();
            model.D = model.E;
            // find runs after G and D are set, so it sees the model with its new local id.
            owner.localStore.save(model, owner.localStore.find(model));
        }
    }

    @Override
    public void onDenied() {
        // A denial only logs; the model is left unchanged.
        org.obnenex.common.p.b.c.b("no copy of the material kept: storage denied");
    }
}
