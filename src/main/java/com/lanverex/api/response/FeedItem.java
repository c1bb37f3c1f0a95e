package com.lanverex.api.response;

/**
 * A row of the news feed: a news item or an ad.
 */
public abstract class FeedItem {
}
