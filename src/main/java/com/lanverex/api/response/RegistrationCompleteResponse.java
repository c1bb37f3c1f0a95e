/*
 * complete stays false when the reply carries no such key.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply to a session check: OK for a valid session, and whether its profile is filled in.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegistrationCompleteResponse extends ApiResponse {
	public boolean complete;
}
