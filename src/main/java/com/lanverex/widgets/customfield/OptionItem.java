/*
 * Read from JSON for a field's choices and also built directly through the two-argument
 * constructor.
 */
package com.lanverex.widgets.customfield;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One choice of a custom field: the key that is saved and the label that is shown.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OptionItem {
	public String key;
	public String value;

	public OptionItem() {
	}

	public OptionItem(String key, String value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * List adapters display an item by its toString, so the label is shown while key holds the
	 * value that is saved.
	 */
	public String toString() {
		return value;
	}
}
