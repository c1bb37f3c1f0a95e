/*
 * Posts a VersionRequest as JSON to the update_database endpoint and declares CatalogResponse as
 * the reply type handed to the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.VersionRequest;
import com.lanverex.api.response.CatalogResponse;

public class UpdateDatabaseRequest extends ApiRequestContext<VersionRequest, CatalogResponse> {
	/**
	 * The base receives the context, input and callback first, and the URL, verb and content type
	 * are set afterwards.
	 */
	public UpdateDatabaseRequest(Activity _ctx, VersionRequest input, ApiCallback<VersionRequest, CatalogResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/update_database/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	@Override
	public Class<CatalogResponse> getResponseClass() {
		return CatalogResponse.class;
	}
}
