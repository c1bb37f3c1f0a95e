/*
 * Builds a report from the saved token and the two text fields, and sends it through the
 * api-package ReportRequest task with progress shown. An empty title or message is sent as it is.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.api.request.ReportRequest;
import com.lanverex.util.UserPrefs;

/**
 * Sends the report form; the reply goes to activity.sendCallback.
 */
class ReportSendListener implements View.OnClickListener {

	final ReportActivity activity;

	ReportSendListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ReportRequest request = new ReportRequest();
		request.token = UserPrefs.getToken(activity);
		request.title = activity.titleEditText.getText().toString();
		request.message = activity.messageEditText.getText().toString();
		// Fully qualified because the request body class imported above has the same simple name.
		com.lanverex.api.ReportRequest rq = new com.lanverex.api.ReportRequest(activity, request, activity.sendCallback);
		rq.setShowProgress(true);
		rq.execute();
	}
}
