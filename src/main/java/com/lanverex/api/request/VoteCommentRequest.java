/*
 * Body for voting on, commenting on or viewing item item_id; NON_NULL drops any of vote, comment
 * or view that is left null.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

@JsonInclude(Include.NON_NULL)
public class VoteCommentRequest {
	public int item_id;
	public String token;
	public String vote;
	public String comment;
	public String view;
}
