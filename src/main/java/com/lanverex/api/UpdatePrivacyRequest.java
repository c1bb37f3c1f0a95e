/*
 * Posts a VoteCommentRequest as JSON to the update_privacy endpoint and declares
 * ItemCountsResponse as the reply type for the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.VoteCommentRequest;
import com.lanverex.api.response.ItemCountsResponse;

public class UpdatePrivacyRequest extends ApiRequestContext<VoteCommentRequest, ItemCountsResponse> {
	public UpdatePrivacyRequest(Activity _ctx, VoteCommentRequest input, ApiCallback<VoteCommentRequest, ItemCountsResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/update_privacy/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * Returns ItemCountsResponse as a Class object, because the generic base cannot learn it from
	 * its type parameter.
	 */
	@Override
	public Class<ItemCountsResponse> getResponseClass() {
		return ItemCountsResponse.class;
	}
}
