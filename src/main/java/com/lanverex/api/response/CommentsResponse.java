/*
 * Comment list reply built on MessageResponse; getComments returns the stored list itself, which
 * stays null until setComments runs.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentsResponse extends MessageResponse {

	private ArrayList<Comment> comments;
	
	public void setComments(ArrayList<Comment> comments)
	{
		this.comments = comments;
	}
	
	public ArrayList<Comment> getComments()
	{
		return this.comments;
	}
}
