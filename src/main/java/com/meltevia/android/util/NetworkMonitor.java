package com.meltevia.android.util;

import android.content.Context;
import android.net.NetworkInfo;

import com.meltevia.android.monitor.state.DeviceState;

/**
 * Tells about the device's network connection.
 */
public final class NetworkMonitor {

    private final Context context;

    private NetworkMonitor(Context context) {
        // The application context is kept, so an activity passed in is not held; the given one is
        // used only when there is none.
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static NetworkMonitor get(Context context) {
        // A new monitor on every call; it holds nothing but the context.
        return new NetworkMonitor(context);
    }

    /**
     * @return the network that the device uses now, or null when there is none
     */
    public NetworkInfo getActiveNetworkInfo() {
        return DeviceState.getConnectivityManager(context).getActiveNetworkInfo();
    }

    /**
     * Whether a network is connected or connecting.
     */
    public boolean isOnline() {
        return DeviceState.isNetworkConnected(context);
    }
}
