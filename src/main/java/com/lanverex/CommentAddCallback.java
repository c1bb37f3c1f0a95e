/*
 * Handles the reply to an add-comment request on StealDetailsActivity. On success it clears the
 * input, raises the shown comment count, redraws the comments and scrolls to the bottom; on
 * failure it shows the reply text. Either way the comment button's click listener is attached
 * again.
 */
package com.lanverex;

import android.widget.LinearLayout;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.CommentRequest;
import com.lanverex.api.response.CommentsResponse;
import com.lanverex.util.KeyboardUtils;

class CommentAddCallback implements ApiCallback<CommentRequest, CommentsResponse> {
	
	final StealDetailsActivity activity;
	
	CommentAddCallback(StealDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart(ApiRequestContext<CommentRequest, CommentsResponse> ctx) {
		// The listener that CommentSubmitListener cleared stays off while the request runs; onFinish
		// and onResult restore it, so the button works again whatever the outcome.
	}
	
	@Override
	public void onFinish(ApiRequestContext<CommentRequest, CommentsResponse> ctx) {
		activity.addCommentButton.setOnClickListener(activity.addCommentClickListener);
	}

	@Override
	public void onResult(ApiRequestContext<CommentRequest, CommentsResponse> ctx,
			CommentsResponse resp) {
		if (resp.isOk()) {
			activity.commentInput.setText("");
			activity.showToast(activity.getString(R.string.steal_details_comment_added_success));
			
			// Old rows are removed so that the list shown afterwards comes from the response's
			// comments.
			activity.commentsList.removeAllViews();
			
			// The count is read back from the label and raised by one, so the label must hold a
			// plain integer: "4" becomes 5.
			int cmntsCount = Integer.parseInt(activity.commentsCount.getText().toString()) + 1;
			activity.commentsCount.setText(String.valueOf(cmntsCount));
			
			// After the comments are redrawn, the counter's FlashTextListener is replaced, because
			// its label text is fixed when it is built; a kept listener would still show the old
			// count.
			activity.showComments(resp.getComments());
			
			((LinearLayout)activity.commentsCount.getParent()).setOnClickListener(new FlashTextListener(activity, 
                    activity.getString(R.string.steal_detials_comments, cmntsCount), activity.hint, activity.statisticsLayout));
			
			KeyboardUtils.hideKeyboard(activity, activity.commentInput);
			// post queues the scroll behind the pending layout of the new rows, so fullScroll
			// reaches the new bottom.
			activity.scrollView.post(new ScrollToBottomTask(this));
		} else {
			activity.showToast(resp.toString());
		}
		activity.addCommentButton.setOnClickListener(activity.addCommentClickListener);
	}

}
