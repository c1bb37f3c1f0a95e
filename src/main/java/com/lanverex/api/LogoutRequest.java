/*
 * Posts a TokenOnlyRequest as JSON to the logout endpoint; the reply is typed as SimpleResponse
 * for the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.TokenOnlyRequest;
import com.lanverex.api.response.SimpleResponse;

public class LogoutRequest extends ApiRequestContext<TokenOnlyRequest, SimpleResponse> {
	/**
	 * Every instance gets the same URL, POST verb and JSON content type once the base constructor
	 * has stored the context, input and callback.
	 */
	public LogoutRequest(Activity _ctx, TokenOnlyRequest input, ApiCallback<TokenOnlyRequest, SimpleResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/logout/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	@Override
	public Class<SimpleResponse> getResponseClass() {
		return SimpleResponse.class;
	}
}
