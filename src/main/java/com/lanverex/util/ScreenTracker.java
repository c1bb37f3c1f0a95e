/*
 * Sends an analytics screen-view hit for an activity, named by the string resource
 * analytics_<simple class name>. Activities without such a resource send nothing. The tracker
 * comes from the application object, which must be a LanverexApplication.
 */
package com.lanverex.util;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lanverex.application.LanverexApplication;

public class ScreenTracker {

    public static void trackScreen(Activity activity) {
        Tracker tracker = ((LanverexApplication) activity.getApplication()).getTracker();
        String packageName = activity.getPackageName();
        // For example, MainActivity looks up the resource analytics_MainActivity.
        String className = activity.getClass().getSimpleName();
        
        // Screen name comes from the string resource "analytics_<ActivityName>", if present
        int id = activity.getResources()
                .getIdentifier("analytics_" + className, "string", packageName);
        
        if (id != 0) {
            // The screen name is stored on the tracker, so the hit sent next carries it.
            tracker.setScreenName(activity.getString(id));
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
    
}
