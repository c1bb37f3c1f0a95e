/*
 * Posts a LocaleVersionRequest as JSON to the update_database_locale endpoint and declares
 * ReferenceDataResponse as the reply type that the callback receives.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.LocaleVersionRequest;
import com.lanverex.api.response.ReferenceDataResponse;

public class UpdateDatabaseLocaleRequest extends ApiRequestContext<LocaleVersionRequest, ReferenceDataResponse> {
	public UpdateDatabaseLocaleRequest(Activity _ctx, LocaleVersionRequest input, ApiCallback<LocaleVersionRequest, ReferenceDataResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/update_database_locale/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * The explicit Class object stands in for the base's reply type parameter, which is erased at
	 * runtime.
	 */
	@Override
	public Class<ReferenceDataResponse> getResponseClass() {
		return ReferenceDataResponse.class;
	}
}
