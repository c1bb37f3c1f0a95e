/*
 * Fills a subtype spinner for one item type from the local subtype table and selects a subtype by
 * name. Each load replaces the list: a hint first except for two types, then the subtypes in
 * stored order, with a dash-named subtype moved to the end.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lanverex.R;
import com.lanverex.api.response.ItemTypeItem;
import com.lanverex.api.response.SubtypeItem;
import com.lanverex.database2.SubtypeDao;

/**
 * Subtype adapter.
 *
 * Provide a list of item subtypes by item type.
 *
 */

public class SubtypeAdapter extends ArrayAdapter<SubtypeItem> {
	/**
	 * The item type last passed to loadSubtypes.
	 */
	ItemTypeItem itemType;

	public SubtypeAdapter(Context context) {
		super(context, android.R.layout.simple_spinner_item);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	/**
	 * itemType and its slug must be non-null.
	 */
	public void loadSubtypes(ItemTypeItem itemType) {
		this.itemType = itemType;
		
		clear();
		
		SubtypeItem otherItem = null;
		SubtypeItem defaultItem = new SubtypeItem(0L, getContext().getString(R.string.common_spinner_hint), null);

		// These two types get no hint entry, so their first subtype is selected by default.
		if (itemType.slug.compareTo("buggykiteitem") != 0 && itemType.slug.compareTo("landboarditem") != 0) {
			add(defaultItem);
		}

		SubtypeDao subtypeDao = new SubtypeDao(this.getContext());
		subtypeDao.open();

		// The last subtype whose name starts with '-' is added at the end of the list
		for(SubtypeItem subtype : subtypeDao.findByType(itemType)) {
			// The empty-name check avoids calling charAt on an empty string. When several names
			// start with '-', only the last is added and the earlier ones are left out.
			if (subtype.getName().length() > 0 && subtype.getName().charAt(0) == '-') {
				otherItem = subtype;
			} else {
				add(subtype);
			}
		}

		// E.g. stored names A, -Other, B give the list hint, A, B, -Other.
		if (otherItem != null) {
			add(otherItem);
		}
		
		// The DAO stays open only for the duration of the load.
		subtypeDao.close();
		
		notifyDataSetChanged();
	}

	public void selectByName(Spinner spinner, String name) {
		if (name == null) return;
		
		for (int i = 0; i < getCount(); i++) {
			if (getItem(i).getName().compareTo(name) == 0) {
				// First exact match wins. An unknown name leaves the selection unchanged.
				spinner.setSelection(i, true);
				break;
			}
		}
	}
}
