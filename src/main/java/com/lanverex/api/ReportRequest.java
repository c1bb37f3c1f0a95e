/*
 * Posts the input as JSON to the report endpoint and types the reply as ApiResponse; the body type
 * is the request-package class of the same simple name.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.response.ApiResponse;

public class ReportRequest extends ApiRequestContext<com.lanverex.api.request.ReportRequest, ApiResponse> {

	/**
	 * The input type is fully qualified so that it does not collide with this class's own name.
	 */
	public ReportRequest(Activity _ctx, com.lanverex.api.request.ReportRequest input, ApiCallback<com.lanverex.api.request.ReportRequest, ApiResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/report/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}

	@Override
	public Class<ApiResponse> getResponseClass() {
		return ApiResponse.class;
	}
}
