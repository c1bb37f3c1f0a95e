package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.ItemImageRequest;
import com.lanverex.api.response.SettingsResponse;

public class StealDetailsRequest extends ApiRequestContext<ItemImageRequest, SettingsResponse> {
	public StealDetailsRequest(Activity _ctx, ItemImageRequest input, ApiCallback<ItemImageRequest, SettingsResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/steal_details/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	@Override
	public Class<SettingsResponse> getResponseClass() {
		return SettingsResponse.class;
	}
}
