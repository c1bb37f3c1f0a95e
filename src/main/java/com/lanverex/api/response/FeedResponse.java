/*
 * Carries the newsfeed reply as two separate lists, the thefts and the ads. Each list is filled
 * through its setter when the JSON is read. Both lists start empty, so a reply without either key
 * leaves an empty list rather than null.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of newsfeed: the thefts and the ads shown between them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeedResponse extends ApiResponse {
	private List<NewsItem> newsitems = new ArrayList<NewsItem>();
	private List<AdItem> advertises = new ArrayList<AdItem>();

	public List<NewsItem> getNewsitems()
	{
		return newsitems;
	}

	public void setNewsitems(List<NewsItem> newsitems)
	{
		this.newsitems = newsitems;
	}

	public List<AdItem> getAdvertises()
	{
		return advertises;
	}

	public void setAdvertises(List<AdItem> advertises)
	{
		this.advertises = advertises;
	}
}
