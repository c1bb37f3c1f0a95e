/*
 * Reports display sizes in pixels as "WIDTHxHEIGHT" strings: either the whole default display, or
 * an inner box inset 10dp on each side whose height is half its width.
 */
package com.lanverex.util;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Display;

public class DisplayUtils {

    public static String getScreenSize(Activity a) {
        Display d = a.getWindowManager().getDefaultDisplay();
        return d.getWidth() + "x" + d.getHeight();
    }
    
    // Screen width minus 10dp on each side, with a height of half that width
    public static String getInnerSize(Activity a) {
        Display d = a.getWindowManager().getDefaultDisplay();
        float margin = 10f;
        // Converts 10dp to pixels; at density 2.0 this is 20px, so a 1080px-wide display gives
        // innerWidth 1040 and the result "1040x520".
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, a.getResources().getDisplayMetrics());
        float innerWidth = (d.getWidth() - padding - padding);
        return String.valueOf((int)innerWidth) + "x" + String.valueOf((int)(innerWidth * 0.5f));
    }
}
