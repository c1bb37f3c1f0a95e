/*
 * Body pairing an item_id with a token, tolerating unknown properties when read.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemTokenRequest {
	public int item_id;
	public String token;
}
