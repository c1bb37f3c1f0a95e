/*
 * Posts an ItemPhotoRequest as JSON to the user_item_detail endpoint and declares ItemResponse as
 * the reply type that the callback receives.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.ItemPhotoRequest;
import com.lanverex.api.response.ItemResponse;

public class UserItemDetailRequest extends ApiRequestContext<ItemPhotoRequest, ItemResponse> {
	public UserItemDetailRequest(Activity _ctx, ItemPhotoRequest input, ApiCallback<ItemPhotoRequest, ItemResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/user_item_detail/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * Returns the reply class explicitly, since the generic base cannot recover ItemResponse at
	 * runtime.
	 */
	@Override
	public Class<ItemResponse> getResponseClass() {
		return ItemResponse.class;
	}
}
