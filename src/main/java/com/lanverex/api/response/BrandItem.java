/*
 * Brand entry whose type is read from brand_relation_items_cache; toString shows the name, and
 * getId narrows the long id to int.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BrandItem {
	public long id;
	public String name;
	
	@JsonProperty("brand_relation_items_cache")
	public String type;
	
	public int getId()
	{
		return (int) id;
	}
	
	public String toString()
	{
		return name;
	}
}
