/*
 * Sends a LoginRequest as a JSON POST to the login2 endpoint and declares TokenResponse as the
 * reply type for the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.LoginRequest;
import com.lanverex.api.response.TokenResponse;

public class Login2Request extends ApiRequestContext<LoginRequest, TokenResponse> {
	public Login2Request(Activity _ctx, LoginRequest input, ApiCallback<LoginRequest, TokenResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/login2/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * A Class object is returned because the generic base cannot see TokenResponse at runtime.
	 */
	@Override
	public Class<TokenResponse> getResponseClass() {
		return TokenResponse.class;
	}
}
