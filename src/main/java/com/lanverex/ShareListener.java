/*
 * On tap, opens the system share chooser with a plain-text message. Its subject is a fixed string
 * and its body is a fixed site address followed by details.stolen_share_url.
 */
package com.lanverex;

import android.content.Intent;
import android.view.View;

class ShareListener implements View.OnClickListener {
	
	final StealDetailsActivity	activity;
	
	ShareListener(StealDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Clearing the listener stops repeated taps from stacking choosers; details must already
		// be set, since its share URL is read below.
		activity.shareButton.setOnClickListener(null);
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	    intent.setType("text/plain");
	    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.steal_details_email_subject));
	    intent.putExtra(android.content.Intent.EXTRA_TEXT, "https://stolen-items.example" + activity.details.stolen_share_url);
	    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.steal_details_share)));
	}

}
