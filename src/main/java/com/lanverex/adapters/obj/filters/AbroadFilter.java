/*
 * Filter option whose label comes from a string resource; applying it clears the main activity's
 * period and friends flag and sets its region to "abroad".
 */
package com.lanverex.adapters.obj.filters;

import android.content.Context;

import com.lanverex.MainActivity;
import com.lanverex.R;

public class AbroadFilter extends FilterOption {

    public AbroadFilter(Context context) {
        super(context);
    }
    
    @Override
    public String getLabel() {
        return getContext().getString(R.string.main_filter_abroad);
    }

    @Override
    public void apply(MainActivity activity) {
        // All three fields are written so no setting from an earlier filter carries over.
        activity.period = null;
        activity.region = "abroad";
        activity.friends = false;
    }

}
