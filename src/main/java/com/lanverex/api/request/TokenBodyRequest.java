/*
 * Body carrying only a token field, serialized under the key token.
 */
package com.lanverex.api.request;

public class TokenBodyRequest {
	public String token;
}
