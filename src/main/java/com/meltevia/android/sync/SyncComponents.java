/*
 * Builds a ModelUploader for one context by filling the inherited accountStore with that context's
 * SyncTaskQueue and app with AppProvider's app. The private constructor leaves create as the only
 * entry point.
 */
package com.meltevia.android.sync;

import android.content.Context;

import com.meltevia.android.main.AppProvider;

/**
 * Fills in the shared sync dependencies for the given context.
 */
public final class SyncComponents extends ModelUploader {

    private Context context;

    private SyncComponents(Context context) {
        super();
        this.context = context;
        accountStore = SyncTaskQueue.getInstance(this.context);
        app = AppProvider.getApp(this.context);
    }

    public static SyncComponents create(Context context) {
        return new SyncComponents(context);
    }
}
