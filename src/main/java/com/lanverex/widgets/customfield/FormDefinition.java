/*
 * Jackson data holder for one form, with its type string and its list of fields; unknown JSON
 * properties are skipped instead of failing the read.
 */
package com.lanverex.widgets.customfield;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FormDefinition {

	public String type;

	public ArrayList<FormField> fields;

	@JsonProperty("fields")
	public void setFields(ArrayList<FormField> fields) {
		this.fields = fields;
	}

	public ArrayList<FormField> getFields()
	{
		return fields;
	}

}
