/*
 * Fills a birth year spinner with a hint followed by the years from the current one down to 1920,
 * and selects a given year by its position.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lanverex.R;

import java.util.Calendar;

/**
 * Birth year adapter.
 *
 * Provide a hint item followed by all years from the current year down to 1920.
 */


public class BirthyearAdapter extends ArrayAdapter<BirthyearItem> {
	public BirthyearAdapter(Context context) {
		super(context, android.R.layout.simple_spinner_item);
		
		// The hint entry comes first, so the years start at position 1.
		add(new BirthyearItem(getContext().getString(R.string.common_spinner_hint), 0));

		Calendar calendar =  Calendar.getInstance();
		// Read from the device clock once at construction, so the list gains a new year only when
		// the adapter is built again.
		int currrentYear = calendar.get(Calendar.YEAR);
		
		// Runs from the current year down to 1920, both included, newest first.
		for (int i = currrentYear; i >= 1920; i--) {
			add(new BirthyearItem(String.valueOf(i), i));
		}

		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
	
	/**
	 * Passing 0 selects the hint entry, because the hint's year is 0.
	 */
	public void selectYear(Spinner spinner, int year) {
		for (int i = 0; i < getCount(); i++) {
			// First match wins. A year not in the list leaves the selection unchanged.
			if (Integer.valueOf(getItem(i).year) == year) {
				spinner.setSelection(i);
				break;
			}
		}
	}
}
