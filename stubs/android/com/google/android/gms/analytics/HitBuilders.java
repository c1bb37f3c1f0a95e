// Stand-in for Google Analytics' hit builders: a hit is a map of parameters.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {

    private HitBuilders() {
    }

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            // The library keys the hit type as "&t", not "type".
            hit.put("type", "screenview");
            return hit;
        }
    }
}
