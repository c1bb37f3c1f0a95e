/*
 * Makes the keyboard's Done action submit a comment by calling addCommentClickListener with a null
 * view.
 */
package com.lanverex;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorDoneListener implements TextView.OnEditorActionListener {
	
	final StealDetailsActivity activity;

	EditorDoneListener(StealDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {		
		// Done is consumed by returning true; any other action returns false and keeps its default
		// handling.
		if (actionId == EditorInfo.IME_ACTION_DONE){
		    activity.addCommentClickListener.onClick(null);
		    return true;
		}
		return false;
	}

}
