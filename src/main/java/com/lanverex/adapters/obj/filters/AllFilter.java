/*
 * Filter option with a resource label that resets the main activity to no period, no region and
 * friends off, so nothing is narrowed.
 */
package com.lanverex.adapters.obj.filters;

import android.content.Context;

import com.lanverex.MainActivity;
import com.lanverex.R;

public class AllFilter extends FilterOption {

    public AllFilter(Context context) {
        super(context);
    }
    
    @Override
    public String getLabel() {
        return getContext().getString(R.string.main_filter_all);
    }

    @Override
    public void apply(MainActivity activity) {
        // Each field is cleared explicitly, undoing whatever the previous filter set.
        activity.period = null;
        activity.region = null;
        activity.friends = false;
    }

}
