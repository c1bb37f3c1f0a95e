/*
 * Each country selection refills the region adapter from activity.country's selected item rather
 * than from the callback's arguments. It then puts the region spinner back on position 0, so a
 * region chosen for the old country is dropped.
 */
package com.lanverex;

import android.view.View;
import android.widget.AdapterView;

import com.lanverex.api.response.CountryItem;

/**
 * Reloads the regions of the chosen country
 */
class Register1OauthSpinnerListener implements AdapterView.OnItemSelectedListener
{
  final Register1OauthActivity activity;

  Register1OauthSpinnerListener(Register1OauthActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    activity.regionAdapter.loadRegions((CountryItem) activity.country.getSelectedItem());
    activity.region.setSelection(0);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
