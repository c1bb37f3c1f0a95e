/*
 * When a subtype is chosen in EditItemActivity, this reloads its model adapter for that subtype
 * together with the brand spinner's current selection.
 */
package com.lanverex;

import android.view.View;
import android.widget.AdapterView;

import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.SubtypeItem;

class SubtypeSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final EditItemActivity activity;
	
	SubtypeSelectedListener(EditItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {

		// The adapter item is passed on as returned, without a null check.
		SubtypeItem subtype = activity.subtypeAdapter.getItem(position);
		
		activity.modelAdapter.loadModels((BrandItem) activity.brand.getSelectedItem(), subtype);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {		
	}
}
