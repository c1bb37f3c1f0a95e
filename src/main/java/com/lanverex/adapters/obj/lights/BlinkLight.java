/*
 * Light that alternates a background layout between two colors, one change per second. apply
 * stores the layout, window and window attributes in fields, then starts a thread whose UI-thread
 * updates read them.
 */
package com.lanverex.adapters.obj.lights;

import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lanverex.LightActivity;
import com.lanverex.R;

public class BlinkLight extends Light {

	RelativeLayout background;
	Window window;
	WindowManager.LayoutParams windowParams;
	/**
	 * Starts false, so the first update flips it to true and paints colorOn.
	 */
	boolean on = false;
	int colorOn, colorOff;

	public BlinkLight(String name, int color, int colorOn, int colorOff) {
		this.setName(name);
		this.setColor(color);
		this.colorOn = colorOn;
		this.colorOff = colorOff;
	}

	@Override
	public void apply(LightActivity activity) {
		// These fields must be set before the thread starts, since each posted update uses them.
		background = (RelativeLayout) activity.findViewById(R.id.lightBackground);
		window = activity.getWindow();
		windowParams = window.getAttributes();
		
		new Thread(new BlinkTask(this, activity)).start();
	}
}
