/*
 * Posts an ItemSettingsRequest as JSON to the register2 endpoint; the reply is typed as ItemResult
 * for the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.ItemSettingsRequest;
import com.lanverex.api.response.ItemResult;

public class Register2Request extends ApiRequestContext<ItemSettingsRequest, ItemResult> {
	/**
	 * The context, input and callback pass straight to the base, and the URL, POST verb and JSON
	 * type are then set.
	 */
	public Register2Request(Activity _ctx, ItemSettingsRequest input, ApiCallback<ItemSettingsRequest, ItemResult> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/register2/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	@Override
	public Class<ItemResult> getResponseClass() {
		return ItemResult.class;
	}
}
