/*
 * Item edit body; the item and brand ids travel as item_id and brand_id, and unknown JSON
 * properties are ignored when it is read.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemUpdateRequest {
	private String brand;
	
	@JsonProperty("item_id")
	public int itemId;
	
	public String token;
	public Long subtype;
	public String type;
	public String model;
	
	@JsonProperty("brand_id")
	public int brandId;
	
	private Map<String, Object> details;
	
	/**
	 * The new photo as base64 JPEG, null to keep the item's photos.
	 */
	public String photo;
	
	/**
	 * Jackson serializes brand through this getter, so a null brand is sent as an empty string
	 * rather than null.
	 */
	@JsonProperty("brand")
	public String getBrand()
	{
		return (brand == null) ? "" : brand;
	}
	
	public void setBrand(String brand)
	{
		this.brand = brand;
	}
	
	public void setDetails(Map<String, Object> details)
	{
		this.details = details;
	}
	
	@JsonProperty("details")
	public Map<String, Object> getDetails()
	{
		return details;
	}
}
