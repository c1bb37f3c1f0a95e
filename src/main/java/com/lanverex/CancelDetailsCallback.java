/*
 * Handles the reply to a request carrying an item id and token. It shows a success or failure
 * toast based on the reply's ok state, then closes StealDetailsActivity.
 */
package com.lanverex;

import android.app.Activity;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.ItemRequest;
import com.lanverex.api.response.ContactResponse;

class CancelDetailsCallback implements ApiCallback<ItemRequest, ContactResponse> {
	
	final StealDetailsActivity activity;
	
	CancelDetailsCallback(StealDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart(ApiRequestContext<ItemRequest, ContactResponse> ctx) {}
	
	@Override
	public void onFinish(ApiRequestContext<ItemRequest, ContactResponse> ctx) {}

	@Override
	public void onResult(ApiRequestContext<ItemRequest, ContactResponse> ctx,
			ContactResponse resp) {
		if (resp.isOk()) {
			activity.showToast(activity.getString(R.string.steal_detials_cancel_success));	
		} else {
			activity.showToast(activity.getString(R.string.steal_detials_cancel_fail));
		}

		// RESULT_OK is set and the activity finished on both success and failure, so the caller
		// gets the same result code either way and only the toast differs.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();		
	}

}
