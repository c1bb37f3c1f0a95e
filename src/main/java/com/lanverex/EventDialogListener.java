/*
 * Opens the event details dialog on the steal details screen from the activity's loaded details. A
 * new dialog is built for each tap.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.dialogs2.EventDetailsDialog;

class EventDialogListener implements View.OnClickListener {
	
	final StealDetailsActivity activity;
	
	EventDialogListener(StealDetailsActivity activity) {			
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Uses the same load guard as the history dialogs, since details is set before comments.
		if (activity.comments != null) {
			new EventDetailsDialog(activity, activity.details).create().show();
		}
	}

}
