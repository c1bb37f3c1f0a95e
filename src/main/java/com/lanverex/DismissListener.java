/*
 * Handles the dialog's no button by only closing it; no request is sent.
 */
package com.lanverex;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

	final CancelDialogListener parent;
	
	DismissListener(CancelDialogListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();		
	}

}
