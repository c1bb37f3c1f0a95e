/*
 * Opens UserItemActivity in view-only mode for the current item, but only once details have
 * loaded. The tapped layout's listener is cleared first so repeated taps open a single screen.
 */
package com.lanverex;

import android.content.Intent;
import android.view.View;

class ViewItemListener implements View.OnClickListener {
	
	final StealDetailsActivity	activity;
	
	ViewItemListener(StealDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.details != null) {
			activity.itemDetailsLayout.setOnClickListener(null);
			Intent intent = new Intent(activity, UserItemActivity.class);
		    intent.putExtra("item_id", activity.itemId);
		    intent.putExtra("only_view", true);
		    activity.startActivity(intent);
		}
	}

}
