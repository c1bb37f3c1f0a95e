/*
 * Item photo request body; itemId travels as item_id, and unknown properties are ignored when it
 * is deserialized.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemPhotoRequest {
	@JsonProperty("item_id")
	public int itemId;
	public String token;
	public String photo_size;
}
