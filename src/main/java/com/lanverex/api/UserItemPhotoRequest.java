/*
 * Posts an ItemSizeRequest as JSON to the user_item_photo endpoint and declares
 * UserItemPhotoResponse as the reply type passed to the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.ItemSizeRequest;
import com.lanverex.api.response.UserItemPhotoResponse;

public class UserItemPhotoRequest extends ApiRequestContext<ItemSizeRequest, UserItemPhotoResponse> {
	public UserItemPhotoRequest(Activity _ctx, ItemSizeRequest input, ApiCallback<ItemSizeRequest, UserItemPhotoResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/user_item_photo/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * A Class object is supplied because the base's reply type parameter is erased at runtime.
	 */
	@Override
	public Class<UserItemPhotoResponse> getResponseClass() {
		return UserItemPhotoResponse.class;
	}
}
