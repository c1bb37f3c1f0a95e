/*
 * MessageResponse that also carries an int item_id.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemIdResponse extends MessageResponse {
	public int item_id;
}
