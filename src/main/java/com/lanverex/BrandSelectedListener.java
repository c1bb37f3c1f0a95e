/*
 * When a brand is chosen in EditItemActivity's brand spinner, this reloads that activity's model
 * adapter for the chosen brand and the subtype spinner's current selection.
 */
package com.lanverex;

import android.view.View;
import android.widget.AdapterView;

import com.lanverex.api.response.SubtypeItem;

class BrandSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final EditItemActivity activity;
	
	BrandSelectedListener(EditItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		
		// If the adapter has no item at this position, the reload is skipped and the model list
		// stays as it was.
		if (activity.brandAdapter.getItem(position) != null) {
			activity.modelAdapter.loadModels(activity.brandAdapter.getItem(position), (SubtypeItem) activity.subtype.getSelectedItem());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
