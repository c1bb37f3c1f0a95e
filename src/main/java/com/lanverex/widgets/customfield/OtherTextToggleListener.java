/*
 * Ties an "other" checkbox to its field's other-text box: checking shows the box, and unchecking
 * hides it and empties its text so no stale entry remains. The text box is looked up again in
 * field.view on every change.
 */
package com.lanverex.widgets.customfield;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.lanverex.R;

public class OtherTextToggleListener implements CompoundButton.OnCheckedChangeListener {

	Context context;
	FormField field;

	public OtherTextToggleListener(Context mContext, FormField field) {
		this.context = mContext;
		this.field = field;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		EditText otherField = (EditText) field.view.findViewById(R.id.fieldTrolleyItemCustomFieldOtherEditText);

		if (isChecked) {
			otherField.setVisibility(View.VISIBLE);
		} else {
			otherField.setVisibility(View.GONE);
			otherField.setText("");
		}
	}
}
