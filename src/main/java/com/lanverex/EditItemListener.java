/*
 * Opens EditItemActivity for the current itemId, passed under the "item_id" extra, with request
 * code 1.
 */
package com.lanverex;

import android.content.Intent;
import android.view.View;

class EditItemListener implements View.OnClickListener {
	
	final StealDetailsActivity	activity;
	
	EditItemListener(StealDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The listener is removed first so a double tap can't open two editors; the button stays
		// inert until a listener is set again.
		activity.editButton.setOnClickListener(null);
		Intent intent = new Intent(activity, EditItemActivity.class);
	    intent.putExtra("item_id", activity.itemId);
	    activity.startActivityForResult(intent, 1);
	}

}
