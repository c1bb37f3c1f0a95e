/*
 * Posts an AddItemRequest as JSON to the user_item_detail_update endpoint, the same URL that
 * ItemDetailSaveRequest uses, and declares ItemIdResponse as the reply type.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.AddItemRequest;
import com.lanverex.api.response.ItemIdResponse;

public class ItemDetailUpdateRequest extends ApiRequestContext<AddItemRequest, ItemIdResponse> {
	public ItemDetailUpdateRequest(Activity _ctx, AddItemRequest input, ApiCallback<AddItemRequest, ItemIdResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/user_item_detail_update/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * The Class object stands in for the erased type parameter when the reply is handled.
	 */
	@Override
	public Class<ItemIdResponse> getResponseClass() {
		return ItemIdResponse.class;
	}
}
