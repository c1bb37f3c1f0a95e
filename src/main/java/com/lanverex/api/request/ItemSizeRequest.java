/*
 * Body for an item_id and photo_size with token; unknown properties are ignored.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemSizeRequest {
	public int item_id;
	public String photo_size;
	public String token;
}
