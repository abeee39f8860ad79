/*
 * Forwards connectivity callbacks to a GuardCallback: a matching network becoming available calls
 * onActive, and one being lost calls onInactive.
 */
package com.meltevia.android.monitor.network;

import android.net.ConnectivityManager;
import android.net.Network;
import com.meltevia.android.guard.GuardCallback;

final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {

        final GuardCallback listener;
        final WifiGuard monitor;

        NetworkCallbackAdapter(WifiGuard monitor, GuardCallback listener) {
            this.monitor = monitor;
            this.listener = listener;

        }

        @Override
        public void onAvailable(Network network) {
            // Runs once per network satisfying the request, so several matching networks each
            // produce a call.
            listener.onActive();
        }

        @Override
        public void onLost(Network network) {
            listener.onInactive();
        }
    }
