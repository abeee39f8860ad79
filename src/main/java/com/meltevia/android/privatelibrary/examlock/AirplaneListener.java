/*
 * Callback for the airplane mode guard. Turning airplane mode on lets checkAndLock continue past
 * the connections dialog once the device is in the safe state. Turning it off re-runs the lock
 * checks through onChooseExamType and, during an exam, calls c() on the getExam() object.
 */
package com.meltevia.android.privatelibrary.examlock;

import com.meltevia.android.guard.GuardCallback;

import org.obnenex.common.main.b.a.o;

final class AirplaneListener implements GuardCallback {
    private final GuardHolder holder;

    AirplaneListener(GuardHolder parent) {
        this.holder = parent;
    }

    @Override
    public void onActive() {
        holder.controller.checkAndLock();
        if (holder.app.isExamRunning()) {
            org.obnenex.common.main.b.a_2 monitor = holder.app.getExam();
            if (monitor.b > 0) {
                o state = monitor.c_3;
                // AIRPLANE_MODE_ON goes to a() only while c is unset, and c is then set, so
                // repeated activations make one call.
                if (!state.c) {
                    state.a(org.obnenex.common.main.b.a.a_2.AIRPLANE_MODE_ON);
                    state.c = true;
                }
            }
        }
    }

    @Override
    public void onInactive() {
        holder.controller.dialogController.onChooseExamType();
        if (holder.app.isExamRunning()) {
            holder.app.getExam().c();
        }
    }
}
