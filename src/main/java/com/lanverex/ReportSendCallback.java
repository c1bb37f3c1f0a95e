/*
 * Handles the reply to a report for ReportActivity. A failed reply leaves the typed title and
 * message in place, so the user can send again.
 */
package com.lanverex;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.ReportRequest;
import com.lanverex.api.response.ApiResponse;

/**
 * Closes the report screen once the report is accepted; otherwise shows the server's message.
 */
class ReportSendCallback implements ApiCallback<ReportRequest, ApiResponse> {

	final ReportActivity activity;

	ReportSendCallback(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiRequestContext<ReportRequest, ApiResponse> ctx, ApiResponse resp) {
		if (resp.isOk()) {
			// No message is shown on success; the screen just closes.
			activity.finish();
		} else {
			activity.showToast(resp.getMessage());
		}
	}
}
