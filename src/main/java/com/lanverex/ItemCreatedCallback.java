/*
 * Reply handler for the add-item request. On success the calling screen gets RESULT_OK and can
 * read the new id from the result intent. On failure the form stays open with the response text in
 * a toast, so the user can correct it.
 */
package com.lanverex;

import android.app.Activity;
import android.content.Intent;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.AddItemRequest;
import com.lanverex.api.response.ItemIdResponse;

/**
 * Hands the new item's id to the caller under "created_item_id" and closes the form; otherwise
 * shows the server's message.
 */
class ItemCreatedCallback implements ApiCallback<AddItemRequest, ItemIdResponse> {

	final AdditemActivity activity;

	ItemCreatedCallback(AdditemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiRequestContext<AddItemRequest, ItemIdResponse> ctx, ItemIdResponse resp) {
		if (resp.isOk()) {
			Intent intent = new Intent();
			intent.putExtra("created_item_id", resp.item_id);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			activity.showToast(resp.toString());
		}
	}
}
