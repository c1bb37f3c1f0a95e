/*
 * Shares the FeedItem type with ads, so one feed list can hold both.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A theft in the news feed. date is "yyyy-MM-dd" and time "HH:mm", both in UTC.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsItem extends FeedItem {
	public String name;
	public String date;
	public String time;
	public String img;

	/**
	 * Binds the reply's item_id key to this camel-case field.
	 */
	@JsonProperty("item_id")
	public int itemId;
}
