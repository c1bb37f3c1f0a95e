/*
 * Posts a SessionRequest as JSON to the registration_complete endpoint and declares
 * RegistrationCompleteResponse as the type of the reply given to the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.SessionRequest;
import com.lanverex.api.response.RegistrationCompleteResponse;

public class RegistrationCompleteRequest extends ApiRequestContext<SessionRequest, RegistrationCompleteResponse> {

	public RegistrationCompleteRequest(Activity _ctx, SessionRequest input, ApiCallback<SessionRequest, RegistrationCompleteResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/registration_complete/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	
	/**
	 * The explicit Class object is needed because the base's generic reply type is erased at
	 * runtime.
	 */
	@Override
	public Class<RegistrationCompleteResponse> getResponseClass() {
		return RegistrationCompleteResponse.class;
	}
}
