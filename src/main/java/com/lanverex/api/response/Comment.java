/*
 * Maps one comment object of a reply; keys not declared here are skipped.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One comment on a theft; date is "yyyy-MM-ddTHH:mm:ss" in UTC.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Comment {
	public String username;
	public String date;
	public String text;
	public String avatar;
}
