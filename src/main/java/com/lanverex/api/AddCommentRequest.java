/*
 * Sends a CommentRequest as a JSON POST to the add_coment endpoint and declares CommentsResponse
 * as the reply type passed back through the callback.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.CommentRequest;
import com.lanverex.api.response.CommentsResponse;

public class AddCommentRequest extends ApiRequestContext<CommentRequest, CommentsResponse> {
	public AddCommentRequest(Activity _ctx, CommentRequest input, ApiCallback<CommentRequest, CommentsResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/add_coment/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	/**
	 * Hands over the reply type as a Class object, because the generic base cannot recover it at
	 * runtime.
	 */
	@Override
	public Class<CommentsResponse> getResponseClass() {
		return CommentsResponse.class;
	}
}
