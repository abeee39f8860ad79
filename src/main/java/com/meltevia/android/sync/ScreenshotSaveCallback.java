package com.meltevia.android.sync;

import android.app.Activity;

import com.meltevia.android.main.AppA;

import java.io.File;

/**
 * Told where a picture saved by {@link SyncTaskQueue#saveScreenshot} went: the user is shown the
 * file's place, or the failure.
 */
public class ScreenshotSaveCallback {

    /** What the picture shows. */
    public enum Type {
        /** The screen at the end of an exam. */
        EXAM,
        /** The exported graphics. */
        EXPORT
    }

    final AppA app;
    final Activity activity;
    final Type type;

    public ScreenshotSaveCallback(AppA app, Activity activity, Type type) {
        this.app = app;
        this.activity = activity;
        this.type = type;
    }

    /**
     * The toast shows the absolute path of the written PNG, whichever folder it ended in.
     */
    public void onSaved(File file) {
        app.showToast(file.getAbsolutePath());
    }

    /**
     * The exception's own message is not shown; the user gets only the localized SaveFileFailed
     * text.
     */
    public void onFailed(Exception error) {
        app.showError(app.localize("SaveFileFailed"));
    }
}
