/*
 * Builds a vertical form from the field definitions in the raw fields resource and reads the
 * values back out. loadFields must run first: it parses the whole definition list, picks the form
 * whose type matches, and renders each field as editable or view-only. It keeps the rendered
 * fields so that getData and validate can go through them in the same order.
 */
package com.lanverex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanverex.R;
import com.lanverex.api.json.JsonMapperProvider;
import com.lanverex.widgets.customfield.FormDefinition;
import com.lanverex.widgets.customfield.FormDefinitionList;
import com.lanverex.widgets.customfield.FormField;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DetailsView extends LinearLayout {
	String type;
	ArrayList<FormField> fieldViews;
	/**
	 * Read only inside loadFields, so setOnlyView must be called before loadFields to have any
	 * effect.
	 */
	boolean viewOnly = false;
	
	public DetailsView(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
	}
	
	public DetailsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
	}
	
	public void setOnlyView(boolean v) {
		this.viewOnly = v;
	}
	
	public void loadFields(String type, Map<String, String> fielddata) {
		this.fieldViews = new ArrayList<FormField>();
		this.type       = type;

		// Old field views are removed and the list is replaced, so calling this again with another
		// type swaps out the whole form.
		this.removeAllViews();
		try {
			InputStream in      = this.getContext().getResources().openRawResource(R.raw.fields);
			FormDefinitionList formlist = JsonMapperProvider.getInstance().getMapper().readValue(in, FormDefinitionList.class);
			// Only the first form definition of the matching type is rendered
			for (FormDefinition form : formlist) {
				if (form.type.compareTo(this.type) == 0) {
					for (FormField rf : form.fields) {
						FormField field = this.viewOnly ? FormField.renderview(this.getContext(), rf, fielddata) : FormField.render(this.getContext(), rf, fielddata);
						// A null from the render helpers leaves that field out of the layout and
						// out of the data and validation passes.
						if (field != null) {
							this.addView(field.view);
							fieldViews.add(field);
						}
					}
					return;
				}
			}
		} catch (Exception e) {
			// A failure while reading or rendering is only printed, and any fields added before it
			// stay on screen.
			e.printStackTrace();
		}
	}
	
	public HashMap<String, Object> getData() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		for(FormField field : fieldViews) {
			field.putFieldValue(this.getContext(), data, field);
		}
		return data;
	}
	
	public ArrayList<String> validate() {
		ArrayList<String> violations = new ArrayList<String>();
		for(FormField field : this.fieldViews) {
			// Violations from every field collect in one list in field order, so an empty result
			// means no field reported one.
			field.fieldValidate(this.getContext(), field, violations);
		}
		return violations;
	}
}
