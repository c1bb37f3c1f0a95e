/*
 * Posts a PhotoSizeRequest as JSON to the user_items endpoint and declares ItemListResponse as the
 * reply type handed to the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.PhotoSizeRequest;
import com.lanverex.api.response.ItemListResponse;

public class UserItemsRequest extends ApiRequestContext<PhotoSizeRequest, ItemListResponse> {
	/**
	 * Context, input and callback pass straight to the base, and the URL, POST verb and JSON
	 * content type are then fixed.
	 */
	public UserItemsRequest(Activity _ctx, PhotoSizeRequest input, ApiCallback<PhotoSizeRequest, ItemListResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/user_items/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	@Override
	public Class<ItemListResponse> getResponseClass() {
		return ItemListResponse.class;
	}
}
