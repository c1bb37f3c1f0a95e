/*
 * Sends an ItemRequest as a JSON POST to the report_item_found endpoint and declares
 * ContactResponse as the reply type passed to the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.ItemRequest;
import com.lanverex.api.response.ContactResponse;

public class ReportItemFoundRequest extends ApiRequestContext<ItemRequest, ContactResponse> {	
	public ReportItemFoundRequest(Activity _ctx, ItemRequest input, ApiCallback<ItemRequest, ContactResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/report_item_found/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * Returns the reply class, since the generic base cannot recover it from its type parameter.
	 */
	@Override
	public Class<ContactResponse> getResponseClass() {
		return ContactResponse.class;
	}
}
