/*
 * Reports airplane-mode changes to a GuardCallback: the base monitor registers for the mode-change
 * broadcast, and each delivery calls onActive when the mode turned on and onInactive when it
 * turned off.
 */
package com.meltevia.android.monitor.broadcast;

import android.content.Intent;
import android.content.IntentFilter;
import com.meltevia.android.guard.GuardCallback;

public final class AirplaneGuard extends StateBroadcastMonitor {


    public AirplaneGuard(GuardCallback listener) {
        super(listener);
    }

    @Override
    IntentFilter createFilter() {
        return new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
    }

    @Override
    void dispatch(Intent intent, GuardCallback listener) {
        // A missing state extra defaults to false, so such an intent is reported as inactive.
        boolean isAirplaneModeOn = intent.getBooleanExtra("state", false);
        if (isAirplaneModeOn) {
          listener.onActive();
        } else {
            listener.onInactive();
        }
    }
}
