/*
 * Reply with view, comment and vote counts on top of the status fields.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemCountsResponse extends ApiResponse {
	public int view;
	public int comment;
	public int vote;
}
