/*
 * Handles the reply to a stolen-item report. On success it shows a toast and opens
 * StealDetailsActivity for the same item with just_report set to true and request code 1. On
 * failure it shows the response text and stays on the form.
 */
package com.lanverex;

import android.content.Intent;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.StolenReportRequest;
import com.lanverex.api.response.ActionResponse;

class ReportSubmitCallback implements ApiCallback<StolenReportRequest, ActionResponse> {

	final StealReportActivity activity;
	
	ReportSubmitCallback(StealReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart(ApiRequestContext<StolenReportRequest, ActionResponse> ctx) {}
	
	@Override
	public void onFinish(ApiRequestContext<StolenReportRequest, ActionResponse> ctx) {}

	@Override
	public void onResult(ApiRequestContext<StolenReportRequest, ActionResponse> ctx,
			ActionResponse resp) {
		if (resp.isOk()) {
			activity.showToast(activity.getString(R.string.steal_report_success));
			Intent intent = new Intent(activity, StealDetailsActivity.class);
            intent.putExtra("item_id", activity.itemId);
            intent.putExtra("just_report", true);
            activity.startActivityForResult(intent, 1);
		} else {
			activity.showToast(resp.toString());
		}
	}

}
