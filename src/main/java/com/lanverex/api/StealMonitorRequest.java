/*
 * Sends a MonitorRequest as a JSON POST to the steal_monitor endpoint and declares MonitorResponse
 * as the reply type passed to the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.MonitorRequest;
import com.lanverex.api.response.MonitorResponse;

public class StealMonitorRequest extends ApiRequestContext<MonitorRequest, MonitorResponse> {
	public StealMonitorRequest(Activity _ctx, MonitorRequest input, ApiCallback<MonitorRequest, MonitorResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/steal_monitor/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * Returns MonitorResponse as a Class object, because the generic base cannot recover it at
	 * runtime.
	 */
	@Override
	public Class<MonitorResponse> getResponseClass() {
		return MonitorResponse.class;
	}
}
