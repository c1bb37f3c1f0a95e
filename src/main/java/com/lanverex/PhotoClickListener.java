/*
 * Opens the full-size photo screen BigphotoActivity for one item, passing the item id given at
 * construction under the item_id extra.
 */
package com.lanverex;

import android.content.Intent;
import android.view.View;

class PhotoClickListener implements View.OnClickListener {

	final StealDetailsActivity	activity;

	final int itemId;

	PhotoClickListener(StealDetailsActivity activity, int itemId) {
		this.activity = activity;
		this.itemId = itemId;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, BigphotoActivity.class);
		intent.putExtra("item_id", itemId);
		activity.startActivity(intent);
	}

}
