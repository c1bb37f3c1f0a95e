/*
 * One listener serves both dialog buttons by checking which; any button other than the positive
 * one only dismisses the dialog.
 */
package com.lanverex;

import android.content.DialogInterface;

/**
 * Both buttons of the leave dialog: yes closes the light screen, no only closes the dialog.
 */
class LightCloseDialogListener implements DialogInterface.OnClickListener {

	final LightActivity activity;

	LightCloseDialogListener(LightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.finish();
		} else {
			dialog.dismiss();
		}
	}
}
