/*
 * Token-only body; NON_NULL omits the token when it is null.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

@JsonInclude(Include.NON_NULL)
public class TokenOnlyRequest {
	public String token;
}
