/*
 * token stays null when the reply carries none, as on a refused registration.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply to a registration: the session token of the new account, or the reasons it was refused.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Register1Response extends MessageResponse {
	public String token;
}
