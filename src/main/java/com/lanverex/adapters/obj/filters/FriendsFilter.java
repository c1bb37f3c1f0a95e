/*
 * Filter option with a resource label; applying it turns the main activity's friends flag on and
 * clears both period and region.
 */
package com.lanverex.adapters.obj.filters;

import android.content.Context;

import com.lanverex.MainActivity;
import com.lanverex.R;

public class FriendsFilter extends FilterOption {

    public FriendsFilter(Context context) {
        super(context);
    }

    @Override
    public String getLabel() {
        return getContext().getString(R.string.main_filter_friends);
    }

    @Override
    public void apply(MainActivity activity) {
        // Period and region are nulled so the friends view is not also narrowed by time or place.
        activity.period = null;
        activity.region = null;
        activity.friends = true;
    }

}
