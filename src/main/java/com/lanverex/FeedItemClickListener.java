/*
 * Reacts to taps in the news feed according to item kind. A news item opens UserItemActivity for
 * its id with request code FEED_CHANGED. An ad opens its URL in whatever app handles ACTION_VIEW.
 * Any other item does nothing.
 */
package com.lanverex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.lanverex.api.response.AdItem;
import com.lanverex.api.response.FeedItem;
import com.lanverex.api.response.NewsItem;

/**
 * Callback for click on new item
 */
class FeedItemClickListener implements AdapterView.OnItemClickListener
{
  final MainActivity activity;

  /**
   * Constructor
   * @param activity caller activity
   */
  FeedItemClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Process logic when click on new item
   * @param parent
   * @param view
   * @param position
   * @param id
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The feed mixes news items and ads (NewsLoadCallback inserts ads among the news), so the type
    // is checked before casting.
    FeedItem feedItem = (FeedItem) parent.getItemAtPosition(position);
    if (feedItem instanceof NewsItem)
    {
      NewsItem newsItem = (NewsItem) feedItem;

      Intent item = new Intent(activity, UserItemActivity.class);
      item.putExtra("item_id", newsItem.itemId);
      activity.startActivityForResult(item, MainActivity.FEED_CHANGED);
    }
    else if (feedItem instanceof AdItem)
    {
      AdItem adItem = (AdItem) feedItem;
      // Ads with a null or empty url are ignored.
      if (adItem.url != null && adItem.url.compareTo("") != 0)
      {
        Intent adViewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adItem.url));
        activity.startActivity(adViewIntent);
      }
    }
  }
}
