/*
 * Reacts to brand spinner changes on the add form by asking the model adapter to reload. It pairs
 * the chosen brand with whatever subtype is selected at that moment.
 */
package com.lanverex;

import android.view.View;
import android.widget.AdapterView;

import com.lanverex.api.response.SubtypeItem;

/**
 * Set on the brand spinner of the add form: a chosen brand reloads the models of that brand and the
 * selected subtype.
 */
class AdditemBrandSelectedListener implements AdapterView.OnItemSelectedListener {

	final AdditemActivity activity;

	AdditemBrandSelectedListener(AdditemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// A null brand entry at this position skips the reload, so the model list stays as it was.
		if (activity.brandAdapter.getItem(position) != null) {
			activity.modelAdapter.loadModels(activity.brandAdapter.getItem(position), (SubtypeItem) activity.subtype.getSelectedItem());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
