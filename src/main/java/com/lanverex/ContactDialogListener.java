/*
 * Opens the contact details dialog on the steal details screen, built from the activity's loaded
 * details, once loading has finished. A new dialog is built for each tap.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.dialogs2.ContactDetailsDialog;

class ContactDialogListener implements View.OnClickListener {
	
	final StealDetailsActivity activity;
	
	ContactDialogListener(StealDetailsActivity activity) {			
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// comments is set only after a successful load, after details, so while it is null the tap
		// is ignored.
		if (activity.comments != null) {
			new ContactDetailsDialog(activity, activity.details).create().show();
		}
	}

}
