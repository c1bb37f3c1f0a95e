/*
 * Filter option with a resource label; applying it sets the main activity's period to "yesterday"
 * and clears region and friends.
 */
package com.lanverex.adapters.obj.filters;

import android.content.Context;

import com.lanverex.MainActivity;
import com.lanverex.R;

public class YesterdayFilter extends FilterOption {

    public YesterdayFilter(Context context) {
        super(context);
    }

    @Override
    public String getLabel() {
        return getContext().getString(R.string.main_filter_yesterday);
    }

    @Override
    public void apply(MainActivity activity) {
        // Writing all three fields replaces any region or friends setting left by an earlier
        // filter.
        activity.period = "yesterday";
        activity.region = null;
        activity.friends = false;
    }

}
