/*
 * Spinner adapter over OptionItem entries that uses the platform's simple spinner layouts for the
 * closed and drop-down views. The second constructor appends the other list after the main values,
 * so its items take the last positions.
 */
package com.lanverex.widgets.customfield;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class OptionAdapter extends ArrayAdapter<OptionItem> {

	public OptionAdapter(Context context, ArrayList<OptionItem> values){
		super(context, android.R.layout.simple_spinner_item);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		for(OptionItem option : values){
			add(option);
		}
	}	
	public OptionAdapter(Context context, ArrayList<OptionItem> values, ArrayList<OptionItem> other){
		super(context, android.R.layout.simple_spinner_item);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		for(OptionItem option : values){
			add(option);
		}

		for(OptionItem option : other){
			add(option);
		}
	}
}
