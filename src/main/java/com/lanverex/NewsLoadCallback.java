package com.lanverex;

import android.content.Intent;
import android.view.View;

import com.lanverex.adapters.NewsFeedAdapter;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.StatsRequest;
import com.lanverex.api.response.FeedResponse;
import com.lanverex.api.response.NewsItem;
import com.lanverex.util.UserPrefs;

/**
 * Callback for new items list
 */
class NewsLoadCallback implements ApiCallback<StatsRequest, FeedResponse>
{
  final MainActivity activity;

  NewsLoadCallback(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Apply new items in feed
   *
   * @param requestContext request parameters of request for new items
   * @param response       response with items list
   */
  @Override
  public void onResponse(ApiRequestContext<StatsRequest, FeedResponse> requestContext, FeedResponse response)
  {
    if (response.isOk())
    {
      // An empty list shows the empty view but still falls through, so the adapter is cleared and
      // reattached with no items.
      if (response.getNewsitems().size() == 0)
      {
        activity.emptyView.setVisibility(View.VISIBLE);
      }
      else
      {
        activity.emptyView.setVisibility(View.GONE);
      }
      // The adapter is reused across loads, and clear() drops the previous feed before the new
      // items are added.
      if (activity.newsfeedAdapter == null)
      {
        activity.newsfeedAdapter = new NewsFeedAdapter(activity);
      }
      else
      {
        activity.newsfeedAdapter.clear();
      }
      int i = 0;
      int j = 0;
      for (NewsItem newsItem : response.getNewsitems())
      {
        activity.newsfeedAdapter.add(newsItem);
        i++;
        // every 7th position is followed by an advertisement
        if ((i % 7) == 0 && (response.getAdvertises().size() > 0))
        {
          activity.newsfeedAdapter.add(response.getAdvertises().get(j % response.getAdvertises().size()));
          j++;
        }
      }
      activity.newsfeedList.setAdapter(activity.newsfeedAdapter);
      activity.newsfeedList.setOnItemClickListener(activity.newsfeedItemClickListener);
    }
    else
    {
      // Reset the session and switch to login screen.
      UserPrefs.setToken(activity, null);
      // Any non-OK response clears the token. SINGLE_TOP with CLEAR_TOP reuses a LoginActivity
      // already on the stack and drops the activities above it.
      Intent intent = new Intent(activity, LoginActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);
      activity.finish();
    }

  }

  /**
   * Callback when request starts
   *
   * @param requestContext
   */
  @Override
  public void onStart(ApiRequestContext<StatsRequest, FeedResponse> requestContext)
  {
  }

  /**
   * Callback when device doesn't connect to internet
   * @param requestContext
   */
  @Override
  public void onNoConnection(ApiRequestContext<StatsRequest, FeedResponse> requestContext)
  {
  }
}
