/*
 * Reports Bluetooth switching on and off to a GuardCallback: the base monitor registers for
 * adapter state-change broadcasts, and each one is mapped to at most one callback.
 */
package com.meltevia.android.monitor.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import com.meltevia.android.guard.GuardCallback;

public final class BluetoothGuard extends StateBroadcastMonitor {


    public BluetoothGuard(GuardCallback listener) {
        super(listener);
    }

    @Override
    IntentFilter createFilter() {
        return new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    }

    @Override
    void dispatch(Intent intent, GuardCallback listener) {
        // A missing state extra yields ERROR, which falls to the default branch and triggers no
        // callback.
        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                BluetoothAdapter.ERROR);
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
                listener.onInactive();
                break;
            // Transitional states are ignored; only the settled on and off states reach the
            // listener, so one switch produces a single callback.
            case BluetoothAdapter.STATE_TURNING_ON:
                break;
            case BluetoothAdapter.STATE_ON:
                listener.onActive();
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                break;
            default:
                break;
        }
    }
}
