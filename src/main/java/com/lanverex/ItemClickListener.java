/*
 * Opens the tapped entry of the user's item list in UserItemActivity and passes its itemId under
 * "item_id".
 */
package com.lanverex;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanverex.api.response.StolenItem;

/**
 * Opens the tapped item; its result comes back with request code 783.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

	final UserItemsActivity activity;

	ItemClickListener(UserItemsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each list load replaces the adapter, so the position is read against the current rows.
		StolenItem item = activity.adapter.getItem(position);
		Intent intent = new Intent(activity, UserItemActivity.class);
		intent.putExtra("item_id", item.itemId);
		activity.startActivityForResult(intent, 783);
	}
}
