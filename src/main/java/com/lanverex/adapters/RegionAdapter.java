/*
 * Lists the regions of one country from the local region table behind a hint entry, selects a
 * region by name and keeps separator rows from being picked. The constructor leaves the list
 * empty, so loadRegions must run before the spinner shows any entries.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lanverex.R;
import com.lanverex.api.response.CountryItem;
import com.lanverex.api.response.RegionItem;
import com.lanverex.database2.RegionDao;

/**
 * Region adapter.
 *
 * Provide a list of entries loaded from the database for the given country. Select entry by name.
 * Entries whose name contains "---" are disabled.
 *
 */

public class RegionAdapter extends ArrayAdapter<RegionItem> {
	/**
	 * The country last passed to loadRegions.
	 */
	CountryItem country;
	
	public RegionAdapter(Context context) {
		super(context, android.R.layout.simple_spinner_item);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
	
	public void loadRegions(CountryItem country) {
		this.country = country;
		// Clears the list first, so that loading another country replaces the entries instead of
		// appending them.
		clear();
		
		// The hint entry always sits at position 0 with id 0.
		RegionItem defaultItem = new RegionItem();
		defaultItem.id = 0L;
		defaultItem.name = getContext().getString(R.string.common_spinner_hint);
		add(defaultItem);

		RegionDao regionDao = new RegionDao(this.getContext());
		regionDao.open();

		// Regions appear in the order findByCountry returns them.
		for (RegionItem region : regionDao.findByCountry(country)) {
			add(region);
		}
		
		regionDao.close();
		
		// Tells the bound spinner to redraw with the new list.
		notifyDataSetChanged();
	}
	
	public void selectByName(Spinner spinner, String name) {
		if (name == null) return;
		
		for (int i = 0; i < getCount(); i++) {
			// Exact, case-sensitive match. The first match wins, and an unknown name leaves the
			// selection unchanged.
			if (getItem(i).getName().compareTo(name) == 0) {
				spinner.setSelection(i);
				break;
			}
		}
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Every region name must be non-null for this check; the hint's name is the hint text.
		RegionItem item = getItem(position);
        // Names containing "---" act as separators that cannot be selected.
        return item.name.contains("---") ? false : true;
    }
}
