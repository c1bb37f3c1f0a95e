/*
 * Builds or tears down a field's checkbox list as its spinner selection changes. Picking an option
 * whose key is "3" inflates one checkbox per entry of the matching value list's "values" and
 * "values_other_map" lists into the field's container, and records each one in field.checkBoxes.
 * Only the second kind gets an OtherTextToggleListener, which reveals the other-text box when
 * ticked. Any other choice hides and empties that text box and removes every checkbox from both
 * the container and field.checkBoxes.
 */
package com.lanverex.widgets.customfield;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanverex.R;

import java.util.List;
import java.util.Map;

public class CheckBoxOptionListener implements AdapterView.OnItemSelectedListener {

	Context context;
	FormField field;

	public CheckBoxOptionListener(Context mContext, FormField field) {
		this.context = mContext;
		this.field = field;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout cbContainer = (LinearLayout) field.view.findViewById(R.id.fieldTrolleyItemCustomFieldRadioList);
		OptionItem choice = (OptionItem) parent.getSelectedItem();

		if (choice.key.equals("3")) {

			// Only the first value list whose "key" is "3" is used, because the break below ends
			// the search.
			for (Object item : field.getValuesList()) {
				Map valueList = (Map) item;

				// Get the value list
				if (valueList.get("key").equals("3")) {

					// Populate checkboxes
					for (Map value : (List<Map>) valueList.get("values")) {
						CheckBox cb = (CheckBox) inflater.inflate(R.layout.field_trolley_item_custom_checkbox, null);
						cb.setText((String) value.get("value"));
						cbContainer.addView(cb);
						field.checkBoxes.add(cb);
					}

					for (Map value : (List<Map>) valueList.get("values_other_map")) {
						CheckBox cb = (CheckBox) inflater.inflate(R.layout.field_trolley_item_custom_checkbox, null);
						cb.setText((String) value.get("value"));
						cb.setOnCheckedChangeListener(new OtherTextToggleListener(context, field));
						cbContainer.addView(cb);
						field.checkBoxes.add(cb);
					}

					break;
				}
			}

		} else {
			EditText otherField = (EditText) field.view.findViewById(R.id.fieldTrolleyItemCustomFieldOtherEditText);
			otherField.setVisibility(View.GONE);
			otherField.setText("");

			// Empty check box container
			cbContainer.removeAllViews();
			// Cleared together with the container so that field.checkBoxes never holds views that
			// are no longer shown.
			field.checkBoxes.clear();
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
