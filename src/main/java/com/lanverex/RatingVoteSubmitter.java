/*
 * Acts both as the listener for a permission seek bar in the privacy list and as the callback for
 * the update it sends, passing itself to UpdatePrivacyRequest. The item in the adapter is changed
 * before the request goes out. A failed reply only shows the server's message and does not restore
 * the item's earlier level.
 */
package com.lanverex;

import com.lanverex.adapters.PermissionListener;
import com.lanverex.api.UpdatePrivacyRequest;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.VoteCommentRequest;
import com.lanverex.api.response.ItemCountsResponse;
import com.lanverex.api.response.ItemActionPermissions;
import com.lanverex.api.response.StolenItem;
import com.lanverex.util.UserPrefs;

/**
 * Sends a changed permission level of one item: permission 0 is view, 1 is vote (rate) and 2 is
 * comment; the level sent is the seek bar value plus one. The new level is kept in the item, so
 * that the row shows it when it is bound again.
 */
class RatingVoteSubmitter implements PermissionListener, ApiCallback<VoteCommentRequest, ItemCountsResponse> {

	final PrivacyActivity activity;

	RatingVoteSubmitter(PrivacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPermissionChanged(int position, int permission, int value) {
		StolenItem item = activity.privacyAdapter.getItem(position);
		ItemActionPermissions permissions = item.getPermissions();
		String level = String.valueOf(value + 1);

		VoteCommentRequest request = new VoteCommentRequest();
		request.item_id = item.itemId;
		request.token = UserPrefs.getToken(activity);
		// Any permission other than 0 or 1 is treated as comment. Example: permission 1 with seek
		// value 2 sets vote to 3 and sends "3"; only the chosen field of the request is set.
		if (permission == 0) {
			permissions.view = value + 1;
			request.view = level;
		} else if (permission == 1) {
			permissions.vote = value + 1;
			request.vote = level;
		} else {
			permissions.comment = value + 1;
			request.comment = level;
		}
		new UpdatePrivacyRequest(activity, request, this).execute();
	}

	@Override
	public void onResult(ApiRequestContext<VoteCommentRequest, ItemCountsResponse> ctx, ItemCountsResponse resp) {
		if (!resp.isOk()) {
			activity.showToast(resp.getMessage());
		}
	}
}
