/*
 * Fills a spinner adapter with item types read through a TypeDao, always starting with a
 * placeholder entry whose id is 0 and slug is empty, and lets callers move a Spinner to the entry
 * whose slug matches. Each constructor opens the DAO, copies the rows it keeps in DAO order and
 * closes it before returning.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lanverex.R;
import com.lanverex.api.response.ItemTypeItem;
import com.lanverex.database2.TypeDao;

/**
 * Item type adapter.
 *
 * Provide a list of item types. Select type by slug.
 * The first constructor lists all item types except "kite";
 * the second one lists only the vehicle types.
 *
 */

public class ItemTypeAdapter extends ArrayAdapter<ItemTypeItem> {
	public ItemTypeAdapter(Context context) {
		super(context, android.R.layout.simple_spinner_item);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		ItemTypeItem defaultItem = new ItemTypeItem();
		defaultItem.id = 0L;
		defaultItem.name = getContext().getString(R.string.common_spinner_hint);
		defaultItem.slug = "";
		add(defaultItem);

		TypeDao typeDao = new TypeDao(context);
		typeDao.open();

		for (ItemTypeItem type : typeDao.getAll()) {
			// compareTo returning 0 means an exact, case-sensitive match, so only the slug "kite"
			// is skipped.
			if (type.slug.compareTo("kite") == 0) continue;
			add(type);
		}

		typeDao.close();
	}
	
	public ItemTypeAdapter(Context context, boolean vehicle_only) {
		super(context, android.R.layout.simple_spinner_item);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		ItemTypeItem defaultItem = new ItemTypeItem();
		defaultItem.id = 0L;
		defaultItem.name = getContext().getString(R.string.common_spinner_hint);
		defaultItem.slug = "";
		add(defaultItem);

		TypeDao typeDao = new TypeDao(context);
		typeDao.open();

		for (ItemTypeItem type : typeDao.getAll()) {
			// A type is kept only when its slug exactly equals one of these five slugs; every
			// other type is dropped.
			if (type.slug.compareTo("bikeitem") == 0 || type.slug.compareTo("trolleyitem") == 0
					 || type.slug.compareTo("motorscooteritem") == 0 || type.slug.compareTo("motoritem") == 0
					 || type.slug.compareTo("quaditem") == 0) {
				add(type);
			}
		}

		typeDao.close();
	}
	
	/**
	 * The empty slug matches the placeholder at index 0. A null slug or a slug with no match
	 * leaves the spinner unchanged, and only the first match is selected.
	 */
	public void selectBySlug(Spinner spinner, String slug) {
		if (slug == null) return;
		
		for (int i = 0; i < getCount(); i++) {
			if (getItem(i).slug.compareTo(slug) == 0) {
				spinner.setSelection(i, true);
				break;
			}
		}
	}
}
