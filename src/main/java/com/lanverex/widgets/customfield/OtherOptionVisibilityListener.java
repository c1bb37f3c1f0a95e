/*
 * Shows the text box when the selected spinner item matches an entry of the other list, and hides
 * it for any other choice without clearing its text.
 */
package com.lanverex.widgets.customfield;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.ArrayList;

public class OtherOptionVisibilityListener implements AdapterView.OnItemSelectedListener {

	EditText editText;
	ArrayList<OptionItem> otherList;

	public OtherOptionVisibilityListener(EditText editText, ArrayList<OptionItem> otherList) {
		this.editText = editText;
		this.otherList = otherList;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		OptionItem choice = (OptionItem) parent.getItemAtPosition(position);

		// Matching uses OptionItem.equals, so it compares by identity unless OptionItem overrides
		// equals; the first match returns early.
		for (OptionItem option : otherList) {
			if (option.equals(choice)) {
				editText.setVisibility(View.VISIBLE);
				return;
			}
		}

		editText.setVisibility(View.GONE);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
