/*
 * Scrolls the comment screen's scroll view to its bottom, reaching the activity through the
 * callback that posted it.
 */
package com.lanverex;

import android.widget.ScrollView;

class ScrollToBottomTask implements Runnable {

	final CommentAddCallback callback;	
	
	ScrollToBottomTask(CommentAddCallback callback) {
		this.callback = callback;		
	}
	@Override
	public void run() {
		callback.activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
	
}
