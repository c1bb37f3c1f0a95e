package com.lanverex;

import android.content.DialogInterface;

import com.lanverex.adapters.obj.filters.FilterOption;
import com.lanverex.adapters.obj.filters.RandomFilter;
import com.lanverex.api.NewsfeedRequest;
import com.lanverex.api.StealDetailsRandomRequest;
import com.lanverex.api.request.PhotoRequest;
import com.lanverex.api.request.StatsRequest;
import com.lanverex.util.UserPrefs;

/**
 * Callback for click on filter in right menu
 */
class CategorySelectListener implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  /**
   * Constructor
   *
   * @param activity caller activity
   */
  CategorySelectListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Filter news items by search filter
   *
   * @param dialog
   * @param which
   */
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    FilterOption option = activity.filterAdapter.getItem(which);
    // apply(activity) runs before any activity field is read below, so the request sees the new
    // filter.
    option.apply(activity);

    activity.dialog.dismiss();
    if (option instanceof RandomFilter)
    {
      // The random filter asks for a random item instead of the feed and leaves the filter label
      // unchanged. Its result goes to activity.randomItemCallback.
      PhotoRequest randomRequest = new PhotoRequest();
      randomRequest.photo_size = "10x10";
      randomRequest.token = UserPrefs.getToken(activity);
      StealDetailsRandomRequest request = new StealDetailsRandomRequest(activity, randomRequest, activity.randomItemCallback);
      request.execute();
    }
    else
    {
      // The label changes only for non-random filters. No progress indicator is shown for this
      // request.
      activity.newsfeedFilterName.setText(option.getLabel());
      StatsRequest statsRequest = new StatsRequest();
      statsRequest.region = activity.region;
      statsRequest.type = activity.sportType;
      statsRequest.period = activity.period;
      statsRequest.friends = activity.friends;
      statsRequest.token = UserPrefs.getToken(activity);
      statsRequest.photo_size = activity.photoSize;

      NewsfeedRequest newsfeedRequest = new NewsfeedRequest(activity, statsRequest, activity.feedCallback);
      newsfeedRequest.execute();
    }
  }
}
