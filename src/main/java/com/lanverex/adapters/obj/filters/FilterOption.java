package com.lanverex.adapters.obj.filters;

import android.content.Context;

import com.lanverex.MainActivity;

/**
 * One selectable filter. Subclasses give a label and write the activity's filter fields.
 */
public abstract class FilterOption {

    Context context;

    public FilterOption(Context context) {
        this.context = context;
    }

    /**
     * Lists that render items through toString() show the localized label.
     */
    @Override
    public String toString() {
        return getLabel();
    }

    public Context getContext() {
        return context;
    }

    /**
     * @return label to be displayed
     */
    public abstract String getLabel();

    /**
     * Apply this filter in provided activity
     */
    public abstract void apply(MainActivity context);

}
