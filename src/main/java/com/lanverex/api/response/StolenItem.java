/*
 * List entry for an item with its theft flag, photo, icon URL and permissions; stolen_time arrives
 * as a string.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StolenItem {
	public String name;
	public String brand;
	public String photo;
	public String model;
	public boolean stolen;
	
	@JsonProperty("item_id")
	public int itemId;
	
	@JsonProperty("icon_url")
	public String iconUrl;
	
	private ItemActionPermissions permissions;
	
	public ItemActionPermissions getPermissions()
	{
		return permissions;
	}
	
	public void setPermissions(ItemActionPermissions permissions)
	{
		this.permissions = permissions;
	}
	
	@JsonProperty("stolen_time")
	public String stolenTime;
	
	/**
	 * Parses stolenTime as a decimal int, so "1700" gives 1700; null or non-numeric text throws
	 * NumberFormatException.
	 */
	public int getStolenTime()
	{
		return Integer.valueOf(this.stolenTime);
	}
}
