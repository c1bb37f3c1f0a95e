/*
 * Reply that adds a token to the status and message fields.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TokenResponse extends ApiResponse {
	public String token;
}
