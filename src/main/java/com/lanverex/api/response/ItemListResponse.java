/*
 * Reply listing StolenItem entries; the list is returned as stored, so callers share it and may
 * change it, and it is null until set.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemListResponse extends ApiResponse {
	private ArrayList<StolenItem> items;

	public ArrayList<StolenItem> getItems() {
		return this.items;
	}
	
	public void setItems(ArrayList<StolenItem> items)
	{
		this.items = items;
	}
}
