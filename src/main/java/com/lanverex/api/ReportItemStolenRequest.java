/*
 * Posts a StolenReportRequest as JSON to the report_item_stolen endpoint and declares
 * ActionResponse as the reply type that the callback receives.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.StolenReportRequest;
import com.lanverex.api.response.ActionResponse;

public class ReportItemStolenRequest extends ApiRequestContext<StolenReportRequest, ActionResponse> {
	public ReportItemStolenRequest(Activity _ctx, StolenReportRequest input, ApiCallback<StolenReportRequest, ActionResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/report_item_stolen/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * Supplies ActionResponse as a Class object, because the base's type parameter is erased at
	 * runtime.
	 */
	@Override
	public Class<ActionResponse> getResponseClass() {
		return ActionResponse.class;
	}
}
