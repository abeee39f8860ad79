package com.meltevia.android.privatelibrary.examlock;

import android.app.Activity;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.main.AppA;
import com.meltevia.android.util.ExamTimerTask;
import com.meltevia.android.privatelibrary.examdialog.ExamDialogController;
import com.meltevia.android.monitor.state.DeviceState;
import com.meltevia.android.monitor.network.GuardListener;
import com.meltevia.android.monitor.network.WifiGuard;
import com.meltevia.android.monitor.broadcast.AirplaneGuard;
import com.meltevia.android.monitor.broadcast.BluetoothGuard;
import com.meltevia.android.monitor.broadcast.TaskGuard;

import java.util.Timer;

/**
 * Owns the device guards and the monitoring timer, and reports safe-state changes back to the
 * dialog controller.
 */
public final class ExamLockController {

    AppA app;
    public ExamDialogController dialogController;

    private TaskGuard taskGuard;

    private GuardListener airplaneGuard;
    private GuardListener bluetoothGuard;
    private GuardListener wifiGuard;

    public Activity activity;

    private Timer timer;

    // set when locking is deferred until the activity has window focus again
    public boolean lockPending;

    /**
     * @param activity  exam app activity
     * @param connectionsDialog for showing the dialogs
     */
    public ExamLockController(Activity activity, ExamDialogController connectionsDialog) {
        this.activity = activity;
        this.app = ObneNexApp.getInstance().getApp();
        this.dialogController = connectionsDialog;

        // All listeners share one holder, so they see the same controller and app.
        GuardHolder holder = new GuardHolder(this);

        taskGuard = new TaskGuard(new TaskListener(holder));
        airplaneGuard = new AirplaneGuard(new AirplaneListener(holder));
        bluetoothGuard = new BluetoothGuard(new BluetoothListener(holder));
        wifiGuard = new WifiGuard(new WifiListener(holder));
    }


    /**
     * Call when exam has started
     */
    public void startGuards() {
        // Connection guards only; the task guard and the timer start later, in startMonitoring.
        airplaneGuard.register(activity);
        wifiGuard.register(activity);
        bluetoothGuard.register(activity);
    }

    /**
     * Starts the task guard and the repeating timer task
     */
    public void startMonitoring() {
        taskGuard.register(activity);
        // The timer is created once, so repeated calls from lockTask, the PIN listener or
        // restartGuards do not stack timers. The task runs at once and then every 1000 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new ExamTimerTask(activity), 0L, 1000L);
        }
    }

    /** Stops monitoring
     */
    private void stopMonitoring() {
        taskGuard.unregister(activity);

        // A cancelled Timer cannot be rescheduled, so it is set to null for startMonitoring to
        // make a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Stops everything
     */
    public void stopAll() {
        airplaneGuard.unregister(activity);
        bluetoothGuard.unregister(activity);
        wifiGuard.unregister(activity);
        stopMonitoring();
    }

    public void restartGuards() {
        startMonitoring();
        startGuards();
    }

    /**
     * Starts monitoring and enters lock task mode
     */
    public void lockTask() {
        startMonitoring();
        activity.startLockTask();
    }

    /**
     * @return {@code true} if airplane mode is on and wifi and bluetooth are off;
     * {@code false} otherwise
     */
    public boolean isSafeState() {
        // All three conditions must hold, for example airplane mode on with Bluetooth still on is
        // not safe.
        return DeviceState.isAirplaneModeOn(activity)
                && !DeviceState.isWifiEnabled(activity)
                && !DeviceState.isBluetoothEnabled();
    }

    /**
     * When the device is in a safe state, lets the dialog controller continue past the
     * turn off connections dialog
     */
    final void checkAndLock() {
        // Only moves the flow forward; an unsafe state is left to the activated listeners.
        if (isSafeState()) {
            dialogController.onTurnOffConnections();
        }
    }

}
