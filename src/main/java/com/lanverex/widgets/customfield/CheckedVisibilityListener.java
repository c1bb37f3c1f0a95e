/*
 * Hides the wrapped text box while the button is checked and shows it while unchecked, leaving the
 * box's text unchanged either way.
 */
package com.lanverex.widgets.customfield;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

public class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	EditText editText;

	public CheckedVisibilityListener(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			editText.setVisibility(View.GONE);
		} else {
			editText.setVisibility(View.VISIBLE);
		}

	}
}
