/*
 * Posts a TokenBodyRequest as JSON to the userdata endpoint and declares UserProfileResponse as
 * the reply type passed to the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.TokenBodyRequest;
import com.lanverex.api.response.UserProfileResponse;

public class UserDataRequest extends ApiRequestContext<TokenBodyRequest, UserProfileResponse> {
	public UserDataRequest(Activity _ctx, TokenBodyRequest input, ApiCallback<TokenBodyRequest, UserProfileResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/userdata/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * A Class object is returned because the base's generic reply type is not available at
	 * runtime.
	 */
	@Override
	public Class<UserProfileResponse> getResponseClass() {
		return UserProfileResponse.class;
	}
}
