/*
 * Posts a PhotoRequest as JSON to the steal_details_random endpoint and declares
 * StealDetailsResponse as the reply type, the same one StealDetailsRequest uses.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.PhotoRequest;
import com.lanverex.api.response.StealDetailsResponse;

public class StealDetailsRandomRequest extends ApiRequestContext<PhotoRequest, StealDetailsResponse> {
	public StealDetailsRandomRequest(Activity _ctx, PhotoRequest input, ApiCallback<PhotoRequest, StealDetailsResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/steal_details_random/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * A Class object is required because the base's generic reply type is erased at runtime.
	 */
	@Override
	public Class<StealDetailsResponse> getResponseClass() {
		return StealDetailsResponse.class;
	}
}
