/*
 * Requests the newsfeed by posting a StatsRequest as JSON and declares FeedResponse as the reply
 * type that the callback receives.
 */
package com.lanverex.api;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.base.HttpMethod;
import com.lanverex.api.request.StatsRequest;
import com.lanverex.api.response.FeedResponse;

public class NewsfeedRequest extends ApiRequestContext<StatsRequest, FeedResponse> {

	public NewsfeedRequest(Activity _ctx, StatsRequest input, ApiCallback<StatsRequest, FeedResponse> _callback) {
		super(_ctx, input, _callback);
		setUrl("https://www.service.example/api/newsfeed/");
		setMethod(HttpMethod.POST);
		setContentType("application/json");
	}
	
	/**
	 * Returns the Class object of the reply type, which the generic base cannot obtain from its
	 * type parameter at runtime.
	 */
	@Override
	public Class<FeedResponse> getResponseClass() {
		return FeedResponse.class;
	}
}
