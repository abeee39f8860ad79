// Stand-in for the analytics library (served only without its implementation): builders of hits,
// which are maps of parameters.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    /**
     * These key names differ from the library's, which uses keys such as &t and &ec.
     */
    static final String TYPE = "type";
    static final String SCREEN = "screen";

    /** An event hit: category, action and label. */
    public static class EventBuilder {

        private final Map<String, String> params = new HashMap<>();

        public EventBuilder() {
            params.put(TYPE, "event");
        }

        public EventBuilder setCategory(String category) {
            params.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            params.put("label", label);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    /** A screen-view hit, for the tracker's current screen. */
    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            params.put(TYPE, "screenview");
            return params;
        }
    }
}
