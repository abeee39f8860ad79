/*
 * Takes the picture the 3D renderer finished and, when there is one, passes it to a SaveImageTask
 * through the permission checker for the storage permission. The constructor only keeps the
 * collaborators that the task needs.
 */
package com.meltevia.android.export;

import android.Manifest;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.meltevia.android.main.AppA;
import com.meltevia.android.permission.PermissionChecker;
import com.meltevia.android.sync.SyncTaskQueue;

import org.obnenex.common.g.a.e_2;

/**
 * Set on the 3D renderer for an export: when the renderer has drawn the picture, it is saved like
 * a picture of the plane's graphics, after the storage permission. The renderer draws its
 * background again afterwards.
 */
public final class RendererExportCallback {

    /**
     * The permission asked for before each save.
     */
    static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private final e_2 view;
    private final PermissionChecker permissions;
    private final SyncTaskQueue store;
    private final AppA app;
    private final FragmentActivity activity;
    private final Runnable checkTask;

    public RendererExportCallback(e_2 view, PermissionChecker permissions, SyncTaskQueue store,
            AppA app, FragmentActivity activity, Runnable checkTask) {
        this.view = view;
        this.permissions = permissions;
        this.store = store;
        this.app = app;
        this.activity = activity;
        this.checkTask = checkTask;
    }

    /**
     * The renderer's picture is ready.
     */
    public void onExported(Bitmap bitmap) {
        // These two fields on view.cg() are set before the null check, so they change even when no
        // bitmap arrives.
        view.cg().h = true;
        view.cg().v = null;
        // A null bitmap ends the export here: nothing is saved and no permission is asked for.
        if (bitmap != null) {
            // The task carries the bitmap together with the store, app, activity and checkTask
            // given to the constructor.
            permissions.requestPermission(PERMISSION,
                    new SaveImageTask(store, bitmap, app, activity, checkTask));
        }
    }
}
