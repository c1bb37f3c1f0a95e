/*
 * On tap, opens a yes/no confirmation dialog. The yes button goes to ConfirmCancelListener and the
 * no button to DismissListener; both are given this listener so they can reach its activity.
 */
package com.lanverex;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	
	final StealDetailsActivity	activity;
	
	CancelDialogListener(StealDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    builder.setTitle(activity.getString(R.string.app_name));
	    builder.setMessage(activity.getString(R.string.steal_details_cancel_question));
	    // Back presses and outside taps can't close the dialog, so it ends only through one of its
	    // two buttons.
	    builder.setCancelable(false);
	    builder.setPositiveButton(activity.getString(R.string.common_yes), new ConfirmCancelListener(this));
	    builder.setNegativeButton(activity.getString(R.string.common_no), new DismissListener(this));
	    
	    AlertDialog alert = builder.create();
	    alert.show();
	}

}
