/*
 * Body that posts a comment text on item item_id, with the session token.
 */
package com.lanverex.api.request;

public class CommentRequest {
	public int item_id;
	public String token;
	public String comment;
}
