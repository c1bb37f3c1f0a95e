/*
 * Item type with its subtypes, which Jackson reads from sub_types through the annotated setter;
 * toString shows the name.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class ItemTypeItem {
	public long id;
	
	private ArrayList<SubtypeItem> subtypes;
	
	public String name;
	public String slug;
	
	@JsonProperty("sub_types")
	public void setSubtypes(ArrayList<SubtypeItem> subtypes)
	{
		this.subtypes = subtypes;
	}
	
	/**
	 * Null until sub_types is bound.
	 */
	public ArrayList<SubtypeItem> getSubtypes()
	{
		return this.subtypes;
	}
	
	public String toString()
	{
		return name;
	}
}
