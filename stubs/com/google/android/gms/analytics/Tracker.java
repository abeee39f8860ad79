// Stand-in for the analytics library (served only without its implementation): a tracker that
// keeps its hits in memory and sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    /** The newest hits are kept, up to this many. */
    private static final int MAX_HITS = 500;

    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    Tracker() {
    }

    /** The screen that the following hits belong to. */
    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Keeps the hit, with the current screen name, in memory. */
    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null && !hit.containsKey(HitBuilders.SCREEN)) {
            hit.put(HitBuilders.SCREEN, screenName);
        }
        if (hits.size() == MAX_HITS) {
            hits.remove(0);
        }
        hits.add(hit);
    }

    /** The hits kept, oldest first. */
    public synchronized List<Map<String, String>> getHits() {
        // getHits exists only in this stub, not in the library's Tracker.
        return new ArrayList<>(hits);
    }
}
