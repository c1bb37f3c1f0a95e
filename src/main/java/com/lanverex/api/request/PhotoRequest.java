/*
 * Body requesting a photo at photo_size, authenticated by token.
 */
package com.lanverex.api.request;

public class PhotoRequest {
	public String photo_size;
	public String token;
}
