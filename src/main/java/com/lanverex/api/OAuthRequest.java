/*
 * Posts an AuthRequest as JSON to the oauth endpoint and declares AuthResponse as the reply type
 * handed to the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.AuthRequest;
import com.lanverex.api.response.AuthResponse;

public class OAuthRequest extends ApiRequestContext<AuthRequest, AuthResponse> {
	public OAuthRequest(Activity _ctx, AuthRequest input, ApiCallback<AuthRequest, AuthResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/oauth/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * The explicit Class object makes up for the type erasure of the base's reply parameter.
	 */
	@Override
	public Class<AuthResponse> getResponseClass() {
		return AuthResponse.class;
	}
}
