/*
 * Body naming one item by item_id together with the session token.
 */
package com.lanverex.api.request;

public class ItemRequest {
	public int item_id;
	public String token;
}
