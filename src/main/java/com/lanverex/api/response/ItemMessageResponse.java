/*
 * MessageResponse that also carries an int item_id and ignores unknown properties.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemMessageResponse extends MessageResponse {
	public int item_id;
}
