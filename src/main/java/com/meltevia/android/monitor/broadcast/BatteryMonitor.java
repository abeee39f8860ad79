/*
 * Shows the battery charge as a percentage in a TextView by registering a receiver for
 * battery-change broadcasts. The receiver and filter are created lazily and then reused, so
 * unregister removes the same receiver that register added.
 */
package com.meltevia.android.monitor.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;
import com.meltevia.android.monitor.network.GuardListener;

public final class BatteryMonitor implements GuardListener {

    private android.content.BroadcastReceiver receiver;
    private boolean registered;

    private android.content.IntentFilter filter;

    TextView textView;

    public BatteryMonitor(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void register(Context context) {
        // The flag makes repeated register calls no-ops, so the same receiver is never registered
        // twice.
        if (!registered) {
            context.registerReceiver(getReceiver(), getFilter());
            registered = true;
        }
    }

    @Override
    public void unregister(Context context) {
        if (registered) {
            // An IllegalArgumentException, thrown when the receiver is not registered with this
            // context, is swallowed and the flag is still cleared.
            try {
                context.unregisterReceiver(getReceiver());
            } catch (IllegalArgumentException ignored) {

            }

            registered = false;
        }
    }


    private android.content.BroadcastReceiver getReceiver() {
        if (receiver == null) {
            receiver = new BatteryReceiver(this);
        }

        return receiver;
    }

    private IntentFilter getFilter() {
        if (filter == null) {
            filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        }

        return filter;
    }
}
