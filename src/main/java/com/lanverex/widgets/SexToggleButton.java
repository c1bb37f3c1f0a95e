/*
 * Places two toggle buttons side by side as a single male/female choice, with male selected at the
 * start. The selected button gets the sex_selected background and light text, and the other gets
 * no background and dark text. Clicks and the selectMale and selectFemale methods all clear both
 * buttons through resetSelection and then mark one, so the two flags stay in step with what is
 * shown.
 */
package com.lanverex.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.lanverex.R;

public class SexToggleButton extends LinearLayout implements View.OnClickListener {
	private ToggleButton maleButton;
	private ToggleButton femaleButton;
	/**
	 * Starts true to match the male button's highlight at start, though only the female flag has a
	 * getter.
	 */
	private boolean maleSelected = true;
	private boolean femaleSelected = false;

	@SuppressLint("NewApi")
	public SexToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	public SexToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public SexToggleButton(Context context) {
		super(context);
		this.initView(context);
	}

	public void initView(Context context) {
		// Two separate params objects, each with weight 1, split the row equally between the
		// buttons.
		LayoutParams ll1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f);
		LayoutParams ll2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f);
		maleButton = new ToggleButton(context);
		maleButton.setBackgroundResource(R.drawable.sex_selected);
		maleButton.setText(this.getContext().getString(R.string.common_male));
		// Using the same text for on and off keeps the label fixed when a click flips the
		// ToggleButton's checked state.
		maleButton.setTextOff(this.getContext().getString(R.string.common_male));
		maleButton.setTextOn(this.getContext().getString(R.string.common_male));
		maleButton.setTextColor(Color.parseColor("#c9c6c1"));
		maleButton.setTypeface(Typeface.DEFAULT_BOLD);
		maleButton.setLayoutParams(ll1);
		femaleButton = new ToggleButton(context);
		femaleButton.setBackgroundResource(R.drawable.sex_selected);
		femaleButton.setText(this.getContext().getString(R.string.common_female));
		femaleButton.setTextOff(this.getContext().getString(R.string.common_female));
		femaleButton.setTextOn(this.getContext().getString(R.string.common_female));
		femaleButton.setTextColor(Color.parseColor("#747471"));
		femaleButton.setTypeface(Typeface.DEFAULT_BOLD);
		femaleButton.setLayoutParams(ll2);
		// Both buttons share this view as their listener, and onClick tells them apart by
		// reference.
		maleButton.setOnClickListener(this);
		femaleButton.setOnClickListener(this);
		
		this.addView(maleButton);
		this.addView(femaleButton);
		
		// Clearing the female background after setup leaves male as the visible choice at start,
		// matching the default flags.
		femaleButton.setBackgroundResource(0);
	}
	
	private void resetSelection () {
		maleButton.setSelected(false);
		maleButton.setBackgroundResource(0);
		maleButton.setTextColor(Color.parseColor("#747471"));
		this.maleSelected = false;
		
		femaleButton.setSelected(false);
		femaleButton.setBackgroundResource(0);
		femaleButton.setTextColor(Color.parseColor("#747471"));
		this.femaleSelected = false;
	}

	@Override
	public void onClick(View v) {
		// Clearing first means a second click on the selected button selects it again instead of
		// deselecting it.
		resetSelection();
		
		if (v == maleButton) {
			maleButton.setBackgroundResource(R.drawable.sex_selected);
			maleButton.setSelected(true);
			maleButton.setTextColor(Color.parseColor("#c9c6c1"));
			this.maleSelected = true;
		} else if (v == femaleButton) {
			femaleButton.setBackgroundResource(R.drawable.sex_selected);
			femaleButton.setSelected(true);
			femaleButton.setTextColor(Color.parseColor("#c9c6c1"));
			this.femaleSelected = true;
		}

	}
	
	public boolean isFemaleSelected () {
		return this.femaleSelected;
	}
	
	/**
	 * Does the same steps as a click on the male button, so the choice can be set from code.
	 */
	public void selectMale () {
		resetSelection ();
		
		maleButton.setBackgroundResource(R.drawable.sex_selected);
		maleButton.setSelected(true);
		maleButton.setTextColor(Color.parseColor("#c9c6c1"));
		this.maleSelected = true;
	}
	
	public void selectFemale () {
		resetSelection();
		
		femaleButton.setBackgroundResource(R.drawable.sex_selected);
		femaleButton.setSelected(true);
		femaleButton.setTextColor(Color.parseColor("#c9c6c1"));
		this.femaleSelected = true;
	}

}
