/*
 * Opens the detail screen of a light from the light list.
 */
package com.lanverex;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens LightActivity with the tapped light's position in the "light_item" extra.
 */
class LightListItemClickListener implements AdapterView.OnItemClickListener {

	final LightListActivity activity;

	LightListItemClickListener(LightListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, LightActivity.class);
		// LightActivity gets only the row index, not the light itself, so it has to find the entry
		// by that position.
		intent.putExtra("light_item", position);
		activity.startActivity(intent);
	}
}
