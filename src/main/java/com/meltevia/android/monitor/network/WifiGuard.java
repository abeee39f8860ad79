/*
 * Reports Wi-Fi network availability to a GuardCallback by registering a connectivity network
 * callback. The callback is created once and reused, so unregister removes exactly what register
 * added, and a registered flag makes repeated calls no-ops.
 */
package com.meltevia.android.monitor.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import com.meltevia.android.guard.GuardCallback;
import com.meltevia.android.monitor.state.DeviceState;

public final class WifiGuard implements GuardListener {

    private ConnectivityManager.NetworkCallback callback;
    private boolean registered;

    public WifiGuard(GuardCallback listener) {
        this.callback = new NetworkCallbackAdapter(this, listener);
    }


    @Override
    public void register(Context context) {
        if (!registered) {
            // The Wi-Fi transport is set, so only Wi-Fi networks trigger the callback.
            NetworkRequest.Builder builder = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // DeviceState fetches the manager through the application context, so register and
            // unregister reach the same manager whichever context is passed in.
            DeviceState.getConnectivityManager(context).registerNetworkCallback(builder.build(), callback);
            registered = true;
        }
    }

    @Override
    public void unregister(Context context) {
        if (registered) {
            ConnectivityManager manager = DeviceState.getConnectivityManager(context);
            manager.unregisterNetworkCallback(callback);
            registered = false;
        }
    }


}
