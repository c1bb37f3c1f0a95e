/*
 * Swaps a row of views for a one-line label on tap and swaps it back later. The label is shown and
 * the container hidden; after 2000 ms FlashResetTask hands FlashResetRunnable to the UI thread to
 * undo both.
 */
package com.lanverex;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * On tap, shows the stored label in labelView with the container hidden for 2000 ms.
 */
public class FlashTextListener implements View.OnClickListener {
	
	StealDetailsActivity activity;	
	/**
	 * The label is fixed here, so a caller must build a new listener whenever the text it should
	 * show changes.
	 */
	String label;
	TextView labelView;
	LinearLayout container;

	public FlashTextListener(StealDetailsActivity activity, String label, TextView labelView, LinearLayout container) {		
		this.activity = activity;
		this.label = label;
		this.labelView = labelView;
		this.container = container;
	}

	@Override
	public void onClick(View view) {
		labelView.setText(label);
        container.setVisibility(View.INVISIBLE);
        labelView.setVisibility(View.VISIBLE);
        // Each tap posts its own reset, so a second tap 1500 ms after the first is undone 500 ms
        // later by the first tap's reset.
        view.postDelayed(new FlashResetTask(this), 2000);
	}

}
