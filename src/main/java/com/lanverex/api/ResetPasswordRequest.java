/*
 * Posts an EmailRequest as JSON to the reset_password endpoint and declares the plain ApiResponse
 * as the reply type.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.EmailRequest;
import com.lanverex.api.response.ApiResponse;

public class ResetPasswordRequest extends ApiRequestContext<EmailRequest, ApiResponse> {
	/**
	 * The base stores the context, input and callback, and the setters then fix the endpoint, verb
	 * and content type.
	 */
	public ResetPasswordRequest(Activity _ctx, EmailRequest input, ApiCallback<EmailRequest, ApiResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/reset_password/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	@Override
	public Class<ApiResponse> getResponseClass() {
		return ApiResponse.class;
	}
}
