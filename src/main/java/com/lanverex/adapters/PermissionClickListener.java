/*
 * Sets a seek bar to a fixed progress value when its tap target is clicked.
 */
package com.lanverex.adapters;

import android.view.View;
import android.widget.SeekBar;

/**
 * A tap target beside a permission seek bar: it moves the bar to its value, and the bar's
 * PermissionSeekListener reports the change for the given position and permission.
 */
class PermissionClickListener implements View.OnClickListener {

	final SeekBar seekBar;
	final int value;

	PermissionClickListener(SeekBar seekBar, int position, int permission, PermissionListener listener, int value) {
		this.seekBar = seekBar;
		this.value = value;
	}

	@Override
	public void onClick(View view) {
		// SeekBar calls its change listener only when the progress actually changes, so tapping
		// the current level reports nothing.
		seekBar.setProgress(value);
	}
}
