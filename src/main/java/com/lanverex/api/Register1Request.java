/*
 * Posts a RegistrationRequest as JSON to the register1 endpoint and declares Register1Response as
 * the reply type for the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.RegistrationRequest;
import com.lanverex.api.response.Register1Response;

public class Register1Request extends ApiRequestContext<RegistrationRequest, Register1Response> {

	public Register1Request(Activity _ctx, RegistrationRequest input, ApiCallback<RegistrationRequest, Register1Response> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/register1/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	
	/**
	 * Returns Register1Response as a Class object, because the generic base cannot learn its reply
	 * type at runtime.
	 */
	@Override
	public Class<Register1Response> getResponseClass() {
		return Register1Response.class;
	}
}
