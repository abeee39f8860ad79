// Stand-in for the analytics library (served only without its implementation): it hands out
// trackers that keep their hits in memory and send nothing, whatever the dry-run setting.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker for the configuration in the given xml resource. */
    public Tracker newTracker(int configResId) {
        // Ignores configResId; the library configures trackers from it.
        return new Tracker();
    }

    /** The stand-in never sends, so it is always in dry-run mode and this changes nothing. */
    public void setDryRun(boolean dryRun) {
    }
}
