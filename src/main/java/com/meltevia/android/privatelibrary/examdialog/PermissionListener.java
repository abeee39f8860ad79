/*
 * Positive callback of the storage permission dialog: it dismisses every tracked dialog, then
 * requests WRITE_EXTERNAL_STORAGE; the controller's onGranted or onDenied continues.
 */
package com.meltevia.android.privatelibrary.examdialog;

import android.Manifest;

import com.meltevia.android.privatelibrary.exam.ExamDialogBase.ExamDialogCallback;

final class PermissionListener extends ExamDialogCallback {

    private final ExamDialogController controller;

    PermissionListener(ExamDialogController parent) {
        this.controller = parent;
    }

    @Override
    public void onClick() {
        controller.dismissAllDialogs();
        controller.permissions.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                controller);
    }
}
