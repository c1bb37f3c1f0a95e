/*
 * Body asking for an item's image at a given photo_size, with token.
 */
package com.lanverex.api.request;

public class ItemImageRequest {
	public int item_id;
	public String photo_size;
	public String token;
}
