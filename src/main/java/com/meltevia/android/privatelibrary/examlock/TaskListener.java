/*
 * Callback for the task guard that startMonitoring registers. While the dialog chain is active,
 * onActive either shows the start dialog, when connections are off, or leaves lock task mode and
 * restarts the lock checks. Outside the chain, it only updates the getExam() object. onInactive
 * re-runs the flow when the start dialog is visible.
 */
package com.meltevia.android.privatelibrary.examlock;

import com.meltevia.android.guard.GuardCallback;
import com.meltevia.android.privatelibrary.examdialog.ExamDialogController;

import org.obnenex.common.main.b.a.o;

final class TaskListener implements GuardCallback {
    private final GuardHolder holder;

    TaskListener(GuardHolder parent) {
        this.holder = parent;
    }

    @Override
    public void onActive() {
        ExamLockController controller = holder.controller;

        // inExamDialogChain is false after StartExamListener or stopExam runs, so activations
        // during a started session skip the dialogs.
        if (controller.dialogController.inExamDialogChain) {
            ExamDialogController dialogController = controller.dialogController;

            if (dialogController.lockController.isSafeState()) {
                dialogController.showStartExamDialog();
            } else {
                dialogController.activity.stopLockTask();
                dialogController.enforceLock();
            }
        }

        org.obnenex.common.main.b.a_2 monitor = holder.app.getExam();
        // Checks getExam() for null here, unlike the other guard listeners, which check
        // isExamRunning(). TASK_LOCKED goes to a() once while b stays unset, but the log line runs
        // on every activation with b above zero.
        if (monitor != null && monitor.b > 0) {
            o state = monitor.c_3;
            if (!state.b) {
                state.a(org.obnenex.common.main.b.a.a_2.TASK_LOCKED);
                state.b = true;
            }
            org.obnenex.common.p.b.c.b("STOPPED CHEATING: task locked");
        }
    }

    @Override
    public void onInactive() {
        ExamDialogController controller = holder.controller.dialogController;

        // startExamIfAllowed either re-runs enforceLock, keeps the start dialog, or dismisses it
        // and locks.
        if (controller.isDialogShowing("startExamDialogTag")) {
            controller.startExamIfAllowed();
        }

        org.obnenex.common.main.b.a_2 monitor = holder.app.getExam();
        if (monitor != null) {
            monitor.b();
        }
    }
}
