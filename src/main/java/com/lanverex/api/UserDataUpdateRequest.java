/*
 * Sends a ProfileUpdateRequest as a JSON POST to the userdata_update endpoint and declares
 * MessageResponse as the reply type handed to the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.ProfileUpdateRequest;
import com.lanverex.api.response.MessageResponse;

public class UserDataUpdateRequest extends ApiRequestContext<ProfileUpdateRequest, MessageResponse> {
	/**
	 * The base stores the context, input and callback, and the setters then fix the endpoint, POST
	 * verb and JSON content type.
	 */
	public UserDataUpdateRequest(Activity _ctx, ProfileUpdateRequest input, ApiCallback<ProfileUpdateRequest, MessageResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/userdata_update/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	@Override
	public Class<MessageResponse> getResponseClass() {
		return MessageResponse.class;
	}
}
