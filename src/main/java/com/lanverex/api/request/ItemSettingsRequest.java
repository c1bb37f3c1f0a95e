/*
 * Item settings body whose fields map to prefixed JSON keys such as item_type, item_model and
 * item_brand; subtype is an Object, so any JSON value can go there.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ItemSettingsRequest {
	@JsonProperty("time_format")
	public String timeformat;
	
	public String token;
	
	@JsonProperty("item_type")
	public String type;
	
	@JsonProperty("item_model")
	public String model;
	
	@JsonProperty("item_subtype")
	public Object subtype;
	
	@JsonProperty("item_brand")
	public String brand;
	
	public int user_id;
}
