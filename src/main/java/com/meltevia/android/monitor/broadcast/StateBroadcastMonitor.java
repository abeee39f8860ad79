/*
 * Base for monitors that turn one system broadcast into GuardCallback calls. The constructor asks
 * the subclass for its filter, and each received intent is handed to the subclass's dispatch with
 * the shared listener. A registered flag lets register and unregister be called repeatedly without
 * acting twice.
 */
package com.meltevia.android.monitor.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import com.meltevia.android.guard.GuardCallback;
import com.meltevia.android.monitor.network.GuardListener;

public abstract class StateBroadcastMonitor implements GuardListener {
    private IntentFilter filter;

    // Application broadcast receiver
    private android.content.BroadcastReceiver receiver;

    private boolean registered;


    GuardCallback listener;

    StateBroadcastMonitor(GuardCallback listener) {
        this.listener = listener;
        // createFilter runs from this constructor before subclass fields are initialised, so
        // implementations must not depend on their own instance state.
        filter = createFilter();
        receiver = new StateReceiver();
    }


    @Override
    public void register(Context context) {
        if (!registered) {
            context.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    @Override
    public void unregister(Context context) {
        if (registered) {
            try {
                // An IllegalArgumentException from a receiver not registered with this context is
                // ignored and the flag still resets.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {

            }

            registered = false;
        }
    }

    abstract IntentFilter createFilter();

    abstract void dispatch(Intent intent, GuardCallback listener);

    /**
     * Define broadcast operation.
     */
    final class StateReceiver extends android.content.BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            dispatch(intent, listener);
        }
    }
}
