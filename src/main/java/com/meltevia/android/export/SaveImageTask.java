/*
 * Listens for the outcome of a storage permission request. When it is granted, the held bitmap
 * goes to the queue's screenshot saving with an export-type callback built from the app and
 * activity; when it is denied, only the caller's check task runs.
 */
package com.meltevia.android.export;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.meltevia.android.main.AppA;
import com.meltevia.android.permission.LifecycleListener;
import com.meltevia.android.sync.ScreenshotSaveCallback;
import com.meltevia.android.sync.SyncTaskQueue;

/**
 * Saves an exported picture to the user's pictures once the storage permission is granted; on a
 * denial the check task explains it.
 */
public final class SaveImageTask implements LifecycleListener {

    private final SyncTaskQueue store;
    private final Bitmap bitmap;
    private final AppA app;
    private final FragmentActivity activity;
    private final Runnable checkTask;

    public SaveImageTask(SyncTaskQueue store, Bitmap bitmap, AppA app, FragmentActivity activity,
            Runnable checkTask) {
        this.store = store;
        this.bitmap = bitmap;
        this.app = app;
        this.activity = activity;
        this.checkTask = checkTask;
    }

    @Override
    public void onGranted() {
        // Saving starts only here, so nothing is written without the permission.
        store.saveScreenshot(bitmap,
                new ScreenshotSaveCallback(app, activity, ScreenshotSaveCallback.Type.EXPORT));
    }

    @Override
    public void onDenied() {
        // The bitmap is then left unsaved.
        checkTask.run();
    }
}
