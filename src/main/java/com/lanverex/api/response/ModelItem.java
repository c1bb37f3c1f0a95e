/*
 * Model entry linked to its brand by brand_id and to a subtype by sub_item_type_id; toString gives
 * the name.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelItem {
	public int id;
	
	@JsonProperty("brand_id")
	public int brand;
		
	public String name;
	
	@JsonProperty("sub_item_type_id")
	public int subtype;
	
	public String toString()
	{
		return name;
	}
}
