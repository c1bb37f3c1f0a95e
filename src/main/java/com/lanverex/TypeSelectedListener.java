/*
 * Reacts to a type choice in EditItemActivity. For a non-null type, it resets the subtype, brand
 * and model spinners to their first entries, then loads the subtypes and the details fields for
 * that type's slug. In every case, it then reloads models for the current brand and subtype
 * selections.
 */
package com.lanverex;

import android.view.View;
import android.widget.AdapterView;

import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.SubtypeItem;

class TypeSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final EditItemActivity activity;
	
	TypeSelectedListener(EditItemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		
		// load subtypes
		if (activity.typeAdapter.getItem(position) != null) {
			
			// clear subtype, brand model
			activity.subtype.setSelection(0);
			activity.brand.setSelection(0);
			activity.model.setSelection(0);
			
			// load subtype adapter for type
			activity.subtypeAdapter.loadSubtypes(activity.typeAdapter.getItem(position));
			
			// load details view fields for type
			activity.details.loadFields(activity.typeAdapter.getItem(position).slug, null);
		}

		// load models
		activity.modelAdapter.loadModels((BrandItem) activity.brand.getSelectedItem(), (SubtypeItem) activity.subtype.getSelectedItem());
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
