/*
 * Sends a DeviceRequest as a JSON POST to the search_unregistered endpoint and declares
 * SearchUnregisteredResponse as the reply type handed to the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.DeviceRequest;
import com.lanverex.api.response.SearchUnregisteredResponse;

public class SearchUnregisteredRequest extends ApiRequestContext<DeviceRequest, SearchUnregisteredResponse> {
	public SearchUnregisteredRequest(Activity _ctx, DeviceRequest input, ApiCallback<DeviceRequest, SearchUnregisteredResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/search_unregistered/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * Returns the reply type as a Class object, because the generic base cannot see it at runtime.
	 */
	@Override
	public Class<SearchUnregisteredResponse> getResponseClass() {
		return SearchUnregisteredResponse.class;
	}
}
