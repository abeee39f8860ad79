/*
 * Writes the battery level carried by each battery-change broadcast into its monitor's TextView as
 * a whole percentage.
 */
package com.meltevia.android.monitor.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class BatteryReceiver extends BroadcastReceiver {

         final BatteryMonitor monitor;

        BatteryReceiver(BatteryMonitor monitor) {
            this.monitor = monitor;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Dividing by a float before truncating keeps precision, e.g. level 57 of scale 200
            // gives 5700 / 200.0 = 28.5, shown as 28%.
            int percent = (int) (100 * level / (float) scale);
            monitor.textView.setText(percent + "%");
        }
    }
