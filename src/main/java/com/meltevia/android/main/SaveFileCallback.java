package com.meltevia.android.main;

import com.meltevia.android.permission.LifecycleListener;

import org.obnenex.common.move.ggtapi.models.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the file on the device once storage may be written, then goes on as after any save
 * (synced when signed in and online); without storage, it goes on with the unsaved file.
 */
public final class SaveFileCallback implements LifecycleListener {

    final MainController owner;
    final h file;
    final String encoded;
    final org.obnenex.common.p.b_2<Boolean> callback;

    public SaveFileCallback(MainController owner, h file, String encoded,
            org.obnenex.common.p.b_2<Boolean> callback) {
        this.owner = owner;
        this.file = file;
        this.encoded = encoded;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        // Only a value of zero or below is replaced, so a file saved before keeps its G.
        if (file.G <= 0) {
            file.G = owner.localStore.newLocalId();
        }
        file.C = encoded;
        // Runs after G and C are set, so find and save both see the new values.
        owner.localStore.save(file, owner.localStore.find(file));
        List<h> saved = new ArrayList<>();
        saved.add(file);
        // A list of one, shaped like the result of a load, so the save goes on as any other.
        new SaveAndOpenCallback(owner, file, callback).onModelsLoaded(saved);
    }

    @Override
    public void onDenied() {
        // Without storage nothing is written; the file goes on unsaved.
        new SaveAndOpenCallback(owner, file, callback).onNoResult();
    }
}
