/*
 * Passes the tapped row's position to the privacy adapter's expandPosition, which does the
 * expanding and collapsing; the view and id arguments play no part.
 */
package com.lanverex;

import android.view.View;
import android.widget.AdapterView;

/**
 * Expands the permission controls of the tapped row and collapses the others.
 */
class PrivacyItemClickListener implements AdapterView.OnItemClickListener {

	final PrivacyActivity activity;

	PrivacyItemClickListener(PrivacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.privacyAdapter.expandPosition(position);
	}
}
