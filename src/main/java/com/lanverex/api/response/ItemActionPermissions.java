/*
 * Per-item action counts with matching can_comment, can_view and can_vote flags.
 */
package com.lanverex.api.response;

public class ItemActionPermissions {
	public int comment;
	public int view;
	public int vote;
	
	public boolean can_comment;
	public boolean can_view;
	public boolean can_vote;
}
