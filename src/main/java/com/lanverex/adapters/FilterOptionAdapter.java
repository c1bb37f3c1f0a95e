/*
 * Offers nine fixed filter options in a one-line dropdown, each built from the context.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lanverex.adapters.obj.filters.AbroadFilter;
import com.lanverex.adapters.obj.filters.AllFilter;
import com.lanverex.adapters.obj.filters.CountryFilter;
import com.lanverex.adapters.obj.filters.FilterOption;
import com.lanverex.adapters.obj.filters.FriendsFilter;
import com.lanverex.adapters.obj.filters.MonthFilter;
import com.lanverex.adapters.obj.filters.RandomFilter;
import com.lanverex.adapters.obj.filters.TodayFilter;
import com.lanverex.adapters.obj.filters.WeekFilter;
import com.lanverex.adapters.obj.filters.YesterdayFilter;

/**
 * Fixed list of filter options. The order of the add calls is the display order, so positions 0–8
 * map to these filters in turn.
 */
public class FilterOptionAdapter extends ArrayAdapter<FilterOption> {

  /**
   * Code reading a selected position depends on this order: adding a filter in the middle shifts
   * every later one, e.g. a new entry before CountryFilter moves it from 6 to 7.
   */
  public FilterOptionAdapter(Context context) {
    super(context, android.R.layout.simple_dropdown_item_1line);
    add(new AllFilter(context));
    add(new FriendsFilter(context));
    add(new TodayFilter(context));
    add(new YesterdayFilter(context));
    add(new WeekFilter(context));
    add(new MonthFilter(context));
    add(new CountryFilter(context));
    add(new AbroadFilter(context));
    add(new RandomFilter(context));
  }

}
