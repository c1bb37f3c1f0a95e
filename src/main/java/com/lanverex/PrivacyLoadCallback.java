/*
 * Handles the reply that lists the user's items for PrivacyActivity's list.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.PhotoSizeRequest;
import com.lanverex.api.response.ItemListResponse;

/**
 * Fills the privacy list with the user's items and hides the progress overlay.
 */
class PrivacyLoadCallback implements ApiCallback<PhotoSizeRequest, ItemListResponse> {

	final PrivacyActivity activity;

	PrivacyLoadCallback(PrivacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiRequestContext<PhotoSizeRequest, ItemListResponse> ctx, ItemListResponse resp) {
		// Hidden before any branch, so a failed reply also removes the overlay.
		activity.progressLayout.setVisibility(View.GONE);
		if (!resp.isOk()) {
			activity.showToast(resp.getMessage());
		} else if (resp.getItems() != null) {
			// An OK reply with null items skips both steps and shows nothing.
			activity.privacyAdapter.addAll(resp.getItems());
			activity.privacyList.setAdapter(activity.privacyAdapter);
		}
	}
}
