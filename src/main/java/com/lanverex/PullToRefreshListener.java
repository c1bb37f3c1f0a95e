/*
 * Asks for the feed again when the user pulls the list down, using the filters currently stored on
 * MainActivity. The result goes to activity.feedCallback. The spinner is hidden by a timer rather
 * than by the response.
 */
package com.lanverex;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.lanverex.api.NewsfeedRequest;
import com.lanverex.api.request.StatsRequest;
import com.lanverex.util.UserPrefs;

/**
 * Callback for pulling new news
 */
class PullToRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
  final MainActivity activity;

  PullToRefreshListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Update category & show refresh
   */
  @Override
  public void onRefresh()
  {
    StatsRequest statsRequest = new StatsRequest();
    statsRequest.region = activity.region;
    statsRequest.type = activity.sportType;
    statsRequest.period = activity.period;
    statsRequest.friends = activity.friends;
    statsRequest.token = UserPrefs.getToken(activity);
    statsRequest.photo_size = activity.photoSize;

    NewsfeedRequest newsfeedRequest = new NewsfeedRequest(activity, statsRequest, activity.feedCallback);
    newsfeedRequest.execute();

    // DelayedStopRefreshRunnable stops the spinner 2000 ms later whether or not the feed has
    // arrived; a Handler made with no arguments posts to the calling thread's looper.
    new Handler().postDelayed(new DelayedStopRefreshRunnable(this), 2000);
  }
}
