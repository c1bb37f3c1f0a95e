/*
 * A feed entry that adds an image address and a target address to the fields of FeedItem.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An ad in the news feed: its picture and the page it links to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdItem extends FeedItem {
	public String img_url;
	public String url;
}
