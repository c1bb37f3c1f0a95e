/*
 * Body with one token field, serialized under the key token.
 */
package com.lanverex.api.request;

public class TokenRequest {
	public String token;
}
