/*
 * Offers a two-button choice between 24-hour and 12-hour (AM/PM) time and returns it as a
 * one-letter format code. It reuses the sex_selected highlight: the chosen button gets that
 * background and light text, the other gets none and dark text, and 24-hour is chosen at the
 * start. Each click clears both buttons, then marks the tapped one and updates the code that
 * getTimeFormatSlug returns.
 */
package com.lanverex.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.lanverex.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TimeFormatToggleButton extends LinearLayout implements View.OnClickListener {
	private ToggleButton h24Button;
	private ToggleButton h12Button;
	// "H" while the 24-hour button is selected, "I" for the 12-hour one
	private String formatSlug = "H";

	public TimeFormatToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	public TimeFormatToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public TimeFormatToggleButton(Context context) {
		super(context);
		this.initView(context);
	}

	public void initView(Context context) {
		// Two separate params objects, each with weight 1, give the buttons equal halves of the
		// row.
		LayoutParams ll1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f);
		LayoutParams ll2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f);
		h24Button = new ToggleButton(context);
		h24Button.setBackgroundResource(R.drawable.sex_selected);
		h24Button.setText("24H");
		// The same on and off text keeps the label fixed while the ToggleButton flips its checked
		// state.
		h24Button.setTextOff("24H");
		h24Button.setTextOn("24H");
		h24Button.setTextColor(Color.parseColor("#c9c6c1"));
		h24Button.setTypeface(Typeface.DEFAULT_BOLD);
		h24Button.setLayoutParams(ll1);
		h12Button = new ToggleButton(context);
		h12Button.setBackgroundResource(R.drawable.sex_selected);
		h12Button.setText("12H (AM/PM)");
		h12Button.setTextOff("12H (AM/PM)");
		h12Button.setTextOn("12H (AM/PM)");
		h12Button.setTextColor(Color.parseColor("#747471"));
		h12Button.setTypeface(Typeface.DEFAULT_BOLD);
		h12Button.setLayoutParams(ll2);
		h24Button.setOnClickListener(this);
		h12Button.setOnClickListener(this);
		
		this.addView(h24Button);
		this.addView(h12Button);
		
		// Removing the 12-hour background after setup leaves 24-hour as the visible choice at
		// start, matching the default "H".
		h12Button.setBackgroundResource(0);
	}
	
	@Override
	public void onClick(View v) {
		// Both buttons are reset before the tapped one is marked, so exactly one button stays
		// highlighted, even after a repeat click.
		h24Button.setSelected(false);
		h24Button.setBackgroundResource(0);
		h24Button.setTextColor(Color.parseColor("#747471"));		
		h12Button.setSelected(false);
		h12Button.setBackgroundResource(0);
		h12Button.setTextColor(Color.parseColor("#747471"));
		
		if (v == h24Button) {
			h24Button.setBackgroundResource(R.drawable.sex_selected);
			h24Button.setSelected(true);
			h24Button.setTextColor(Color.parseColor("#c9c6c1"));
			this.formatSlug = "H";
		} else if (v == h12Button) {
			h12Button.setBackgroundResource(R.drawable.sex_selected);
			h12Button.setSelected(true);
			h12Button.setTextColor(Color.parseColor("#c9c6c1"));
			this.formatSlug = "I";
		}

	}
	
	/**
	 * Changed only by clicks, since the class has no setter, and it returns "H" until the first
	 * click.
	 */
	public String getTimeFormatSlug () {
		return formatSlug;
	}

}
