/*
 * Runs exam setup as a chain of dialogs. startExam registers the guards and calls enforceLock,
 * which shows the turn off connections dialog until airplane mode is on and wifi and bluetooth are
 * off, then checks the storage permission. startExamIfAllowed then either shows the start dialog
 * or locks the task. Each dialog button is a callback object holding this controller, and the
 * guard listeners call back in through onTurnOffConnections and onChooseExamType. Tracked dialogs
 * are looked up by tag in the support fragment manager, and showDialog dismisses the other tracked
 * ones first.
 */
package com.meltevia.android.privatelibrary.examdialog;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.gui.dialog.GoToSettingsDialog;
import com.meltevia.android.gui.dialog.InfoDialogFragment;
import com.meltevia.android.gui.dialog.listener.ExamDialogListener;
import com.meltevia.android.main.AppA;
import com.meltevia.android.permission.LifecycleListener;
import com.meltevia.android.permission.PermissionChecker;
import com.meltevia.android.util.ExamTimerTask;
import com.meltevia.android.privatelibrary.exam.ConnectionsDialog;
import com.meltevia.android.privatelibrary.exam.ConnectionsDialogFactory;
import com.meltevia.android.privatelibrary.exam.ExamDialogBase;
import com.meltevia.android.privatelibrary.exam.ExamLogDialog;
import com.meltevia.android.privatelibrary.exam.ExamMenuBase;
import com.meltevia.android.privatelibrary.exam.ExamMessageDialogFragment;
import com.meltevia.android.privatelibrary.exam.ExamPinBase;
import com.meltevia.android.privatelibrary.exam.ExamPinDialog;
import com.meltevia.android.privatelibrary.exam.ExamScreenshotBase;
import com.meltevia.android.privatelibrary.exam.ExamScreenshotDialog;
import com.meltevia.android.privatelibrary.exam.ExamSession;
import com.meltevia.android.privatelibrary.exam.StartExamDialogFactory;
import com.meltevia.android.privatelibrary.exam.listener.ExamActionListener;
import com.meltevia.android.privatelibrary.examlock.ExamLockController;

import java.util.Arrays;
import java.util.Collection;

public final class ExamDialogController implements ExamDialogListener, LifecycleListener,
        ExamActionListener {

    private AppA app;
    /**
     * Read by LockTaskListener and TaskListener to enter or leave lock task mode; every tag lookup
     * goes through its support fragment manager.
     */
    public FragmentActivity activity;
    /**
     * Package-private so PermissionListener can request the storage permission through it, with
     * this controller as the result listener.
     */
    PermissionChecker permissions;
    private ConnectionsDialog connectionsDialog;
    private ExamScreenshotBase permissionDialog;
    private ExamPinBase pinDialog;
    private ExamMenuBase startDialog;
    /**
     * Tags of the five dialogs that dismissAllDialogs and dismissOtherDialogs close; the exam log
     * dialogs use other tags and are never dismissed here.
     */
    private Collection<String> dialogTags;
    /**
     * Not set by the constructor; it must be assigned before startExam, enforceLock,
     * onChooseExamType or startExamIfAllowed run, since each of them dereferences it.
     */
    public ExamLockController lockController;
    /**
     * Not set here; it must be assigned before showExitLog runs or StartExamListener is clicked.
     */
    public ExamSession session;
    /**
     * True from startExam until stopExam or the start dialog's positive button; while true,
     * TaskListener reopens the start dialog or re-runs enforceLock when the task guard fires.
     */
    public boolean inExamDialogChain;

    /**
     * @param fragmentActivity main activity
     */
    public ExamDialogController(FragmentActivity fragmentActivity) {
        app = ObneNexApp.getInstance().getApp();
        activity = fragmentActivity;

        dialogTags = Arrays.asList("chooseExamTypeDialogTag",
                "turnOffConnectionsDialogTag",
                "permissionRequestDialogTag",
                "pinDialogTag",
                "startExamDialogTag");

        // reuse dialogs that are already attached to the activity
        connectionsDialog = (ConnectionsDialog) findFragment("turnOffConnectionsDialogTag");
        permissionDialog = (ExamScreenshotBase) findFragment("permissionRequestDialogTag");
        pinDialog = (ExamPinBase) findFragment("pinDialogTag");
        startDialog =
                (ExamMenuBase) findFragment("startExamDialogTag");

        if (connectionsDialog == null) {
            connectionsDialog = ConnectionsDialogFactory.newBuilder().build();
        }

        // Callbacks are assigned whether the dialog was found or newly built, so the buttons of a
        // reused dialog also reach this controller.
        connectionsDialog.negativeCallback = new StopLockListener(this);

        if (permissionDialog == null) {
            permissionDialog = ExamScreenshotDialog.newBuilder().build();
        }

        permissionDialog.positiveCallback = new PermissionListener(this);
        permissionDialog.negativeCallback = new DismissListener(this);

        if (pinDialog == null) {
            pinDialog = ExamPinDialog.newBuilder().build();
        }

        pinDialog.positiveCallback = new LockTaskListener(this);
        pinDialog.negativeCallback = new StopExamListener(this);

        if (startDialog == null) {
            startDialog = StartExamDialogFactory.newBuilder().build();
        }

        startDialog.positiveCallback =
                new StartExamListener(this);
        startDialog.negativeCallback =
                new StartCancelListener(this);

        permissions = new PermissionChecker(fragmentActivity);
    }

    private Fragment findFragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * If the turn off connections dialog is showing, continues with the storage permission check.
     */
    public void onTurnOffConnections() {
        // Acts only while the connections dialog is visible, so a guard reporting a safe state at
        // any other time does not start the permission step.
        if (isDialogShowing("turnOffConnectionsDialogTag")) {
            // An IllegalStateException from the dialog transaction is dropped, so the guard
            // callback that called this completes normally.
            try {
                checkStoragePermission();
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Runs the lock checks again while an exam dialog is showing or a lock is pending,
     * unless the choose exam type dialog is showing.
     */
    public void onChooseExamType() {
        // Returns when the choose exam type dialog is up, or when no tracked dialog is showing and
        // no lock is pending, so guard changes outside the setup reopen nothing.
        if (isDialogShowing("chooseExamTypeDialogTag") || !anyDialogShowing()) {
            return;
        }
        try {
            enforceLock();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * The permission and pin dialogs are not counted here. lockPending counts as showing, so a
     * deferred lock still gets rechecked.
     */
    private boolean anyDialogShowing() {
        return isDialogShowing("chooseExamTypeDialogTag")
                || isDialogShowing("turnOffConnectionsDialogTag")
                || isDialogShowing("startExamDialogTag")
                || lockController.lockPending;
    }

    /**
     * @param tag fragment tag
     * @return {@code true} if the dialog with this tag is visible; {@code false} otherwise
     */
    public boolean isDialogShowing(String tag) {
        DialogFragment fragment = findDialog(tag);
        return fragment != null && fragment.isVisible();
    }

    /**
     * Example: showing the start dialog first dismisses the other four tagged dialogs. It then
     * skips show() if the start dialog is already visible, so the same fragment is not added
     * twice.
     */
    private void showDialog(DialogFragment fragment, String tag) {
        dismissOtherDialogs(tag);

        if (isDialogShowing(tag)) {
            return;
        }

        fragment.show(activity.getSupportFragmentManager(), tag);
    }

    private void dismissOtherDialogs(String tagToKeep) {
        for (String tag : dialogTags) {
            if (!tag.equals(tagToKeep)) {
                dismissDialog(tag);
            }
        }
    }

    private void showConnectionsDialog() {
        showDialog(connectionsDialog, "turnOffConnectionsDialogTag");
    }

    private void showPermissionDialog() {
        showDialog(permissionDialog, "permissionRequestDialogTag");
    }

    /**
     * When the window lacks focus, lockPending makes anyDialogShowing true, so later guard changes
     * still re-run enforceLock.
     */
    private void resumeExamOnFocus() {
        ExamLockController controller = lockController;
        if (controller.activity.hasWindowFocus()) {
            controller.lockTask();
        } else {
            // lock later, once the activity has focus again
            controller.lockPending = true;
        }
    }

    public void showStartExamDialog() {
        showDialog(startDialog, "startExamDialogTag");
    }

    /**
     * Guards are registered before the checks run, so connectivity changes during the chain call
     * back into this controller.
     */
    public void startExam() {
        inExamDialogChain = true;
        app.prepareExam();
        lockController.startGuards();
        enforceLock();
    }

    @Override
    public void onGranted() {
        startExamIfAllowed();
    }

    @Override
    public void onDenied() {
        // shouldShowRequestPermissionRationale is false, for example, when the user chose not to
        // be asked again. In that case a settings dialog is shown; otherwise the exam stops.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String requiredPermissions =
                    app.localize("permission.photos") + "\n" + app.localize("permission.request");
            GoToSettingsDialog permissionDeniedAlert =
                    InfoDialogFragment.builder()
                            .setTitle(app.localize("permission.photos.denied"))
                            .setText(requiredPermissions)
                            .build();

            if (activity != null) {
                // Uses the framework fragment manager, unlike the support manager used for the
                // exam dialogs.
                permissionDeniedAlert.show(activity.getFragmentManager(), "permissionAlert");
            }
        } else {
            stopExam();
        }
    }

    /**
     * First step of the chain: connections must be off before the permission check. The guards
     * bring control back through onChooseExamType and onTurnOffConnections.
     */
    public void enforceLock() {
        if (lockController.isSafeState()) {
            checkStoragePermission();
        } else {
            showConnectionsDialog();
        }
    }

    /**
     * With the permission already granted, it goes straight on; otherwise the permission dialog's
     * buttons lead to PermissionListener or DismissListener.
     */
    private void checkStoragePermission() {
        if (permissions.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startExamIfAllowed();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Rechecks the safe state because onGranted and TaskListener can reach this after settings
     * changed. Trace: airplane mode on, wifi and bluetooth off, and ExamTimerTask.isActive false
     * give dismissAllDialogs, then lockTask, or lockPending if the window has no focus.
     */
    public void startExamIfAllowed() {
        if (!lockController.isSafeState()) {
            enforceLock();
        } else if (ExamTimerTask.isActive(activity)) {
            showStartExamDialog();
        } else {
            dismissAllDialogs();
            resumeExamOnFocus();
        }
    }

    public void dismissAllDialogs() {
        for (String tag : dialogTags) {
            dismissDialog(tag);
        }
    }

    /**
     * @param tag fragment tag
     * @return {@link DialogFragment} fragment with corresponding {@code tag}
     */
    public DialogFragment findDialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void dismissDialog(String tag) {
        // The cast assumes every tracked tag holds an ExamDialogBase.
        ExamDialogBase dialog = (ExamDialogBase) findDialog(tag);

        if (dialog != null) {
            dialog.dismissListener = null;
            // An IllegalStateException is ignored, so dismissAllDialogs still reaches the
            // remaining tags.
            try {
                dialog.dismiss();
            } catch (IllegalStateException e) {
            }
        }
    }

    @Override
    public void onDone() {
        // Resets the app's exam state and runs the whole chain again from startExam.
        app.resetExam();
        startExam();
    }

    /**
     * Launches {@link ExamLogDialog}.
     */
    public void showExamLog() {
        ExamLogDialog examLogDialog = new ExamLogDialog();
        examLogDialog.show(activity.getSupportFragmentManager(), "examLogDialogTag");
    }

    @Override
    public void showExitLog() {
        ExamMessageDialogFragment examLogDialog = new ExamMessageDialogFragment();
        // session must already be set; it becomes this dialog's callback.
        examLogDialog.setCallback(session);
        examLogDialog.show(activity.getSupportFragmentManager(), "exitExamLogDialogTag");
    }

    /**
     * Stops exam - dismisses dialogs; stops the guards; leaves lock task mode
     */
    final void stopExam() {
        // Dialogs close first; clearing the chain flag then stops TaskListener from reacting.
        // After that the guards, task guard and timer stop before lock task mode is left.
        dismissAllDialogs();
        inExamDialogChain = false;
        lockController.stopAll();
        try {
            activity.stopLockTask();
        } catch (NullPointerException e) {
        }
    }
}
