/*
 * Handles type spinner changes on the add form, which start the type, subtype, brand and model
 * chain. A type change resets the dependent spinners and reloads their data.
 */
package com.lanverex;

import android.view.View;
import android.widget.AdapterView;

import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.ItemTypeItem;
import com.lanverex.api.response.SubtypeItem;

/**
 * A chosen type reloads the subtypes and brands of that type and the type's detail fields, then
 * the models of the brand and subtype now selected.
 */
class AdditemTypeSelectedListener implements AdapterView.OnItemSelectedListener {

	final AdditemActivity activity;

	AdditemTypeSelectedListener(AdditemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		ItemTypeItem type = activity.typeAdapter.getItem(position);
		if (type != null) {
			// The dependent spinners return to their first entry before reloading, so they do not
			// keep positions from the previous type.
			activity.subtype.setSelection(0);
			activity.brand.setSelection(0);
			activity.model.setSelection(0);

			activity.subtypeAdapter.loadSubtypes(type);
			activity.brandAdapter.setType(type);
			// With null as the second argument, no existing values are given, so the detail fields
			// load empty.
			activity.details.loadFields(type.slug, null);
		}

		// This runs even when type is null, reloading models from whichever brand and subtype are
		// selected now.
		activity.modelAdapter.loadModels((BrandItem) activity.brand.getSelectedItem(), (SubtypeItem) activity.subtype.getSelectedItem());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
