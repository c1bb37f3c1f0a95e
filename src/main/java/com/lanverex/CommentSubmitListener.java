/*
 * Sends a non-blank comment for the current item. The keyboard is hidden on every tap, even a
 * blank one, and the trimmed text, saved token and itemId go to AddCommentRequest with
 * activity.historyCallback.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.api.AddCommentRequest;
import com.lanverex.api.request.CommentRequest;
import com.lanverex.util.KeyboardUtils;
import com.lanverex.util.UserPrefs;

class CommentSubmitListener implements View.OnClickListener {
	
	final StealDetailsActivity	activity;
	
	CommentSubmitListener(StealDetailsActivity activity) {			
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {	
		KeyboardUtils.hideKeyboard(activity, activity.commentInput);
		
		if (!activity.commentInput.getText().toString().trim().isEmpty()) {
			// The button's listener is cleared before sending so further taps can't post the same
			// comment twice; it stays off until some code sets it again.
			activity.addCommentButton.setOnClickListener(null);
			CommentRequest request = new CommentRequest();
			request.comment = activity.commentInput.getText().toString().trim();
			request.token = UserPrefs.getToken(activity);
			request.item_id = activity.itemId;
			new AddCommentRequest(activity, request, activity.historyCallback).execute();
		}
	}

}
