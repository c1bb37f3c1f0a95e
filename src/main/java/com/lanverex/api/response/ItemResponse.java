/*
 * Single-item reply with ownership and theft flags, a photo, and the name, type, model, subtype
 * and brand read from item_-prefixed keys. details holds String values only, and permissions is a
 * public field that also has accessors.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemResponse extends ApiResponse {
	public boolean is_owner;
	public boolean was_stolen;
	public boolean is_stolen;

	public String photo;
	
	@JsonProperty("item_name")
	public String name;
	
	@JsonProperty("item_type")
	public String type;
	
	@JsonProperty("item_model")
	public String model;
	
	@JsonProperty("item_subtype")
	public String subtype;
	
	@JsonProperty("item_brand")
	public String brand;
	
	private Map<String, String> details;
	
	/**
	 * Jackson fills details through this setter when the reply includes a details object;
	 * otherwise the field stays null.
	 */
	public void setDetails(Map<String, String> details)
	{
		this.details = details;
	}
	
	public Map<String, String> getDetails()
	{
		return details;
	}
	
	public ItemPermissions permissions;
	
	public void setPermissions(ItemPermissions permissions)
	{
		this.permissions = permissions;
	}
	
	public ItemPermissions getPermissions()
	{
		return this.permissions;
	}
}
