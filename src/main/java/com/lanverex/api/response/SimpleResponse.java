/*
 * Status-and-message reply that tolerates any extra JSON properties.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SimpleResponse extends ApiResponse {
	// no properties
}
