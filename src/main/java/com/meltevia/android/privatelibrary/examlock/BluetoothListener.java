/*
 * Callback for the bluetooth guard. Bluetooth turning on re-runs the lock checks through
 * onChooseExamType and, during an exam, calls e() on the getExam() object. Turning it off lets
 * checkAndLock continue once the device is in the safe state.
 */
package com.meltevia.android.privatelibrary.examlock;

import com.meltevia.android.guard.GuardCallback;

import org.obnenex.common.main.b.a.o;

final class BluetoothListener implements GuardCallback {
    private final GuardHolder holder;

    BluetoothListener(GuardHolder parent) {
        this.holder = parent;
    }

    @Override
    public void onActive() {
        holder.controller.dialogController.onChooseExamType();
        if (holder.app.isExamRunning()) {
            holder.app.getExam().e();
        }
    }

    @Override
    public void onInactive() {
        holder.controller.checkAndLock();
        if (holder.app.isExamRunning()) {
            org.obnenex.common.main.b.a_2 monitor = holder.app.getExam();
            if (monitor.b > 0) {
                o state = monitor.c_3;
                // BLUETOOTH_DISABLED goes to a() only while e is set, and e is then cleared, so
                // repeated off events make one call.
                if (state.e) {
                    state.a(org.obnenex.common.main.b.a.a_2.BLUETOOTH_DISABLED);
                    state.e = false;
                }
            }
        }
    }
}
