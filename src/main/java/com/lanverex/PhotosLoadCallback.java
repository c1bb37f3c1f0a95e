/*
 * Hands the photo list of an OK reply to BigphotoActivity's pager adapter. A failed reply, or one
 * without photos, changes nothing and shows no message, so the pager keeps its current pages.
 */
package com.lanverex;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.ItemSizeRequest;
import com.lanverex.api.response.UserItemPhotoResponse;

/**
 * Gives the pager one page per photo URL.
 */
class PhotosLoadCallback implements ApiCallback<ItemSizeRequest, UserItemPhotoResponse> {

	final BigphotoActivity activity;

	PhotosLoadCallback(BigphotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiRequestContext<ItemSizeRequest, UserItemPhotoResponse> ctx, UserItemPhotoResponse resp) {
		if (resp.isOk() && resp.photos != null) {
			activity.pagerAdapter.setPhotoUris(resp.photos);
		}
	}
}
