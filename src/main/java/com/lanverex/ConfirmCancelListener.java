/*
 * Sends the confirmed cancel by building an ItemRequest from the activity's itemId and saved token
 * and executing ReportItemFoundRequest. The activity is reached through parent, the
 * CancelDialogListener that built the dialog.
 */
package com.lanverex;

import android.content.DialogInterface;

import com.lanverex.api.ReportItemFoundRequest;
import com.lanverex.api.request.ItemRequest;
import com.lanverex.util.UserPrefs;

class ConfirmCancelListener implements DialogInterface.OnClickListener {

	final CancelDialogListener parent;
	
	ConfirmCancelListener(CancelDialogListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog closes before the request starts. The reply goes to activity.cancelCallback.
		dialog.dismiss();
		ItemRequest request = new ItemRequest();
		request.item_id = parent.activity.itemId;
		request.token = UserPrefs.getToken(parent.activity);
		new ReportItemFoundRequest(parent.activity, request, parent.activity.cancelCallback).execute();		
	}

}
