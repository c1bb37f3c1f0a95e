/*
 * Fills a country spinner with a hint and every country from the local country table, and selects
 * a country by its name.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lanverex.R;
import com.lanverex.api.response.CountryItem;
import com.lanverex.database2.CountryDao;

public class CountrySpinnerAdapter extends ArrayAdapter<CountryItem> {

  /**
   * Position 0 is always a hint entry with id 0, followed by every stored country.
   */
  public CountrySpinnerAdapter(Context context, boolean hint) {
    super(context, android.R.layout.simple_spinner_item);
    add(new CountryItem(0, getContext().getString(R.string.common_spinner_hint)));

    // The DAO is opened and closed within the constructor, so the table is read once; countries
    // stored later need a new adapter.
    CountryDao countryDao = new CountryDao(context);
    countryDao.open();
    for (CountryItem item:countryDao.getAll()) {
      add(item);
    }
    countryDao.close();

    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  }

  /**
   * Exact, case-sensitive match. Null or no match leaves the selection unchanged.
   */
  public void selectByName(Spinner spinner, String name) {
    if(name==null)
      return;
    for (int i = 0; i < getCount(); i++) {
      // Compares the public name field of each item, the hint included, and returns on the first
      // match.
      if(getItem(i).name.compareTo(name)==0) {
        spinner.setSelection(i);
        return;
      }
    }
  }

}
