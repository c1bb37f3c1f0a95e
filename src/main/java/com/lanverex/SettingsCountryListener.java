/*
 * Pairs one region spinner with its RegionAdapter and remembers the last country loaded. A spinner
 * selection and a direct call from SettingsActivity or SettingsLoadCallback both go through load,
 * so the same country object never reloads its regions twice in a row.
 */
package com.lanverex;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.lanverex.adapters.RegionAdapter;
import com.lanverex.api.response.CountryItem;

/**
 * Loads the regions of the country chosen in a settings country spinner into its region spinner.
 */
class SettingsCountryListener implements AdapterView.OnItemSelectedListener {

	final Spinner regionSpinner;
	final RegionAdapter regionAdapter;
	/**
	 * Null until the first load and compared by reference, so a different CountryItem object for
	 * the same country still reloads. A null item on the first call equals the start value and
	 * loads nothing.
	 */
	CountryItem country;

	SettingsCountryListener(Spinner regionSpinner, RegionAdapter regionAdapter) {
		this.regionSpinner = regionSpinner;
		this.regionAdapter = regionAdapter;
	}

	/**
	 * Reloads the regions only when the country differs from the one loaded. Setting the adapter
	 * again selects the hint and drops the previous country's selection.
	 */
	void load(CountryItem item) {
		if (item != country) {
			country = item;
			regionAdapter.loadRegions(item);
			regionSpinner.setAdapter(regionAdapter);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		load((CountryItem) parent.getItemAtPosition(position));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
