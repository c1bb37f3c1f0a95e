// Stand-in for Google Analytics: makes trackers. There is no analytics service to send to.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        // A new object on each call; the library hands back one shared instance.
        return new GoogleAnalytics();
    }

    /** The tracker's configuration is the given XML resource; the stand-in needs none of it. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
