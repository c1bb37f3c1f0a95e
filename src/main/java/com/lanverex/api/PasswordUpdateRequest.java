/*
 * Sends a ChangePasswordRequest as a JSON POST to the password_update endpoint and declares the
 * plain ApiResponse as the reply type.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.ChangePasswordRequest;
import com.lanverex.api.response.ApiResponse;

public class PasswordUpdateRequest extends ApiRequestContext<ChangePasswordRequest, ApiResponse> {
	/**
	 * The base constructor stores the Activity, input and callback first, and the setters then fix
	 * the endpoint, verb and content type.
	 */
	public PasswordUpdateRequest(Activity _ctx, ChangePasswordRequest input, ApiCallback<ChangePasswordRequest, ApiResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/password_update/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	@Override
	public Class<ApiResponse> getResponseClass() {
		return ApiResponse.class;
	}
}
