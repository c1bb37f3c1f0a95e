/*
 * A Runnable for AdditemActivity that swaps the progress view for the root form; whatever runs it
 * decides when the form appears.
 */
package com.lanverex;

import android.view.View;

/**
 * Hides the progress bar and shows the add form.
 */
class ShowContentTask implements Runnable {

	final AdditemActivity activity;

	ShowContentTask(AdditemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.progress.setVisibility(View.GONE);
		activity.root.setVisibility(View.VISIBLE);
	}
}
