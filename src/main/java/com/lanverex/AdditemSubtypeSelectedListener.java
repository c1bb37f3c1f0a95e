/*
 * Reacts to subtype spinner changes on the add form by reloading models for the new subtype and
 * the brand selected now.
 */
package com.lanverex;

import android.view.View;
import android.widget.AdapterView;

import com.lanverex.api.response.BrandItem;

/**
 * Set on the subtype spinner of the add form: models depend on both brand and subtype, so they are
 * reloaded with the current brand.
 */
class AdditemSubtypeSelectedListener implements AdapterView.OnItemSelectedListener {

	final AdditemActivity activity;

	AdditemSubtypeSelectedListener(AdditemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Both values go to loadModels unchecked, so a null brand or subtype reaches it as is.
		activity.modelAdapter.loadModels((BrandItem) activity.brand.getSelectedItem(), activity.subtypeAdapter.getItem(position));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
