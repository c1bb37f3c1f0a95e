/*
 * Filter option labelled from a string resource whose apply changes none of the main activity's
 * filter fields.
 */
package com.lanverex.adapters.obj.filters;

import android.content.Context;

import com.lanverex.MainActivity;
import com.lanverex.R;

public class RandomFilter extends FilterOption {

    public RandomFilter(Context context) {
        super(context);
    }

    @Override
    public String getLabel() {
        return getContext().getString(R.string.main_filter_random);
    }

    @Override
    public void apply(MainActivity activity) {
    }

}
