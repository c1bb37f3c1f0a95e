/*
 * Differs from the feed reply in that no empty list is preset here. Callers must check for null
 * before reading the rows.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * Items found by serial number. items stays null when the key is absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchUnregisteredResponse extends ApiResponse {
	/**
	 * Rows are ListItem with both header flags false; any group headers are added by the caller.
	 */
	private ArrayList<ListItem> items;

	public ArrayList<ListItem> getItems() {
		return this.items;
	}

	public void setItems(ArrayList<ListItem> items) {
		this.items = items;
	}
}
