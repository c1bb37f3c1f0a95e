/*
 * Posts an ItemUpdateRequest as JSON to the user_item_detail_update endpoint and declares
 * ItemMessageResponse as the reply type that the callback receives.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.ItemUpdateRequest;
import com.lanverex.api.response.ItemMessageResponse;

public class ItemDetailSaveRequest extends ApiRequestContext<ItemUpdateRequest, ItemMessageResponse> {
	/**
	 * The context, input and callback go unchanged to ApiRequestContext, and the endpoint, verb
	 * and content type are then fixed for every instance.
	 */
	public ItemDetailSaveRequest(Activity _ctx, ItemUpdateRequest input, ApiCallback<ItemUpdateRequest, ItemMessageResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/user_item_detail_update/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	@Override
	public Class<ItemMessageResponse> getResponseClass() {
		return ItemMessageResponse.class;
	}
}
