/*
 * Listens through the app-local broadcast manager for a pin-state broadcast and reports it to a
 * GuardCallback: a pinned flag of true calls onActive, false calls onInactive. The receiver and
 * filter are built once in the constructor, and a registered flag keeps register and unregister
 * from acting twice. Only broadcasts sent within this process through LocalBroadcastManager arrive
 * here.
 */
package com.meltevia.android.monitor.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import com.meltevia.android.guard.GuardCallback;
import com.meltevia.android.monitor.network.GuardListener;

public final class TaskGuard implements GuardListener {

          private  PinReceiver  receiver;
    private IntentFilter filter;

    private boolean registered;

    public TaskGuard(GuardCallback listener) {
        this.receiver = new PinReceiver(listener);
        // The sender must use this exact action with LocalBroadcastManager; a system-wide
        // broadcast with the same action is not delivered to this receiver.
        this.filter = new IntentFilter("org.obnenex.broadcast.PIN");
    }

    @Override
    public void register(Context context) {
        if (!registered) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            manager.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    @Override
    public void unregister(Context context) {
        if (registered) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            manager.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public static final class PinReceiver extends BroadcastReceiver {
        private GuardCallback listener;

            /**
             * Private, so only the enclosing TaskGuard can create the receiver even though the
             * class itself is public.
             */
            private PinReceiver(GuardCallback listener) {
                this.listener = listener;
            }
            @Override
            public void onReceive(Context context, Intent intent) {
                // An intent without the isPinned extra counts as not pinned and triggers
                // onInactive.
                boolean isPinned = intent.getBooleanExtra("isPinned", false);
                if (isPinned) {
                    listener.onActive();
                } else {
                    listener.onInactive();
                }
            }
        }
}
