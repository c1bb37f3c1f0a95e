/*
 * Statistics query body; null string fields are omitted, while the primitive friends flag is still
 * written as true or false.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

@JsonInclude(Include.NON_NULL)
public class StatsRequest {
	public String period;
	public String type;
	public String region;
	public boolean friends;
	public String photo_size;
	public String token;
}
