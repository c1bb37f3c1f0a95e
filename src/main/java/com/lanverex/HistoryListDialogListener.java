/*
 * On tap, shows HistoryDialog with the activity's comments; taps do nothing while comments is
 * still null.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.dialogs2.HistoryDialog;

class HistoryListDialogListener implements View.OnClickListener {
	
	final StealDetailsActivity activity;
	
	HistoryListDialogListener(StealDetailsActivity activity) {			
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.comments != null) {
			new HistoryDialog(activity, activity.comments).create().show();
		}
	}

}
