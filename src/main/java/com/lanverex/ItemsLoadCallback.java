/*
 * Reply handler for the user's item list. Each successful load builds a new adapter and sets it on
 * the list in place of any earlier one, so ItemClickListener always reads the current rows.
 */
package com.lanverex;

import com.lanverex.adapters.UserItemAdapter;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.PhotoSizeRequest;
import com.lanverex.api.response.ItemListResponse;

/**
 * Shows the loaded items in a new adapter, or the server's message.
 */
class ItemsLoadCallback implements ApiCallback<PhotoSizeRequest, ItemListResponse> {

	final UserItemsActivity activity;

	ItemsLoadCallback(UserItemsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiRequestContext<PhotoSizeRequest, ItemListResponse> ctx, ItemListResponse resp) {
		if (resp.isOk()) {
			activity.adapter = new UserItemAdapter(activity);
			// A null item list leaves the new adapter empty, which clears the list.
			if (resp.getItems() != null) {
				activity.adapter.addAll(resp.getItems());
			}
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.showToast(resp.getMessage());
		}
	}
}
