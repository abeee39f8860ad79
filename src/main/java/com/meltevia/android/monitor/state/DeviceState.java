package com.meltevia.android.monitor.state;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

public final class DeviceState {

    /**
     * Check whether network is connected or connecting.
     * @param context an activity or application context.
     * @return true means connection is conencted or connecting,
     * false is disconected or disconnecting.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = getConnectivityManager(context);
        NetworkInfo info = manager.getActiveNetworkInfo();
       // No active network yields null, which counts as disconnected.
       return info != null && info.isConnectedOrConnecting();
    }

    /**
     * Whether Wi-Fi is switched on (connected or not).
     */
    public static boolean isWifiEnabled(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        // The application context is used so the service is not tied to the caller's activity.
        return (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Check the bluetooth status is on or off.
     * @return true for enabled, false for disabled.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Devices without Bluetooth have no default adapter, so they report disabled.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * <code>true</code> Airplane mode is on, otherwise off.
     */
    public static boolean isAirplaneModeOn(Context context) {
        // Below API 17 the System key is read, otherwise the Global key; an unset value falls back
        // to 0, meaning off.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                ? Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) != 0
                : Settings.System.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

    }
}
