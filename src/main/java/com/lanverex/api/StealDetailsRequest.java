/*
 * Posts an ItemImageRequest as JSON to the steal_details endpoint and declares
 * StealDetailsResponse as the reply type for the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.ItemImageRequest;
import com.lanverex.api.response.StealDetailsResponse;

public class StealDetailsRequest extends ApiRequestContext<ItemImageRequest, StealDetailsResponse> {
	/**
	 * Context, input and callback go unchanged to the base, and the endpoint, POST verb and JSON
	 * content type are then fixed.
	 */
	public StealDetailsRequest(Activity _ctx, ItemImageRequest input, ApiCallback<ItemImageRequest, StealDetailsResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/steal_details/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	@Override
	public Class<StealDetailsResponse> getResponseClass() {
		return StealDetailsResponse.class;
	}
}
