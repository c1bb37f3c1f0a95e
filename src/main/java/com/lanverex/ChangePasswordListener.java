/*
 * On tap, starts ChangePasswordActivity with no extras and expects no result back.
 */
package com.lanverex;

import android.content.Intent;
import android.view.View;

class ChangePasswordListener implements View.OnClickListener {
	
	final SettingsActivity	activity;
	
	ChangePasswordListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {	
		Intent i = new Intent(activity, ChangePasswordActivity.class);
		activity.startActivity(i);
	}

}
