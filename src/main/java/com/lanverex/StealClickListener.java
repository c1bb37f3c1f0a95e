/*
 * Sends the item id and photo to StealReportActivity and starts it for a result with request code
 * 2, so UserItemActivity gets the outcome in onActivityResult under that code.
 */
package com.lanverex;

import android.content.Intent;
import android.view.View;

/**
 * Opens the theft report for the shown item. The button is detached until the screen resumes, so a
 * double tap opens one report.
 */
class StealClickListener implements View.OnClickListener {

	final UserItemActivity activity;

	StealClickListener(UserItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.steal.setOnClickListener(null);
		Intent intent = new Intent(activity, StealReportActivity.class);
		intent.putExtra("item_id", activity.itemId);
		intent.putExtra("photo", activity.photo);
		activity.startActivityForResult(intent, 2);
	}
}
