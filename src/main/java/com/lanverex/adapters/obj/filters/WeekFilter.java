/*
 * Filter option with a resource label; applying it sets the main activity's period to "week" and
 * clears region and friends.
 */
package com.lanverex.adapters.obj.filters;

import android.content.Context;

import com.lanverex.MainActivity;
import com.lanverex.R;

public class WeekFilter extends FilterOption {

    public WeekFilter(Context context) {
        super(context);
    }

    @Override
    public String getLabel() {
        return getContext().getString(R.string.main_filter_week);
    }

    @Override
    public void apply(MainActivity activity) {
        // All three fields are set together so earlier filter choices do not carry over.
        activity.period = "week";
        activity.region = null;
        activity.friends = false;
    }

}
