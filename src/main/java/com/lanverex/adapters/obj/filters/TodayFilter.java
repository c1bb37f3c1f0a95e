/*
 * Filter option with a resource label; applying it sets the main activity's period to "today" and
 * clears region and friends.
 */
package com.lanverex.adapters.obj.filters;

import android.content.Context;

import com.lanverex.MainActivity;
import com.lanverex.R;

public class TodayFilter extends FilterOption {

    public TodayFilter(Context context) {
        super(context);
    }

    @Override
    public String getLabel() {
        return getContext().getString(R.string.main_filter_today);
    }

    @Override
    public void apply(MainActivity activity) {
        // Every field is written so a region or friends setting from before does not linger.
        activity.period = "today";
        activity.region = null;
        activity.friends = false;
    }

}
