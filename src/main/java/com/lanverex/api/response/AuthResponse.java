/*
 * Auth reply that adds auth_token and user_id to the status fields.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthResponse extends ApiResponse {
	public String auth_token;
	public int user_id;
}
