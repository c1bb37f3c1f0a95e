/*
 * Handles a pick in the sport-category list. It saves the chosen entry's slug and icons on
 * MainActivity, closes the menu and empties the shown feed. It then asks for a new feed for that
 * type with a progress indicator, and the result goes to activity.feedCallback.
 */
package com.lanverex;

import android.view.View;
import android.widget.AdapterView;

import com.lanverex.adapters.obj.SportTypeEntry;
import com.lanverex.api.NewsfeedRequest;
import com.lanverex.api.request.StatsRequest;
import com.lanverex.util.UserPrefs;

/**
 * Callback for select of category in left menu
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener
{
  final MainActivity activity;

  CategoryItemClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Process select category in left menu
   * @param parent
   * @param view
   * @param position
   * @param id
     */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Resets the flag that NavbarToggleClickListener flips on each toggle, so after the menu
    // closes below the next navbar click shows the pressed icon again.
    activity.loading = false;
    SportTypeEntry entry = activity.sportTypesAdapter.getItem(position);

    // Both icons are kept for NavbarToggleClickListener.
    activity.sportMenuButton.setImageResource(entry.icon);
    activity.sportIconPressed = entry.iconPressed;
    activity.sportIcon = entry.icon;
    activity.rightMenu.toggle();

    // The adapter may be null before any feed response has built it; clearing empties the list at
    // once, before the new response arrives.
    if (activity.newsfeedAdapter != null)
    {
      activity.newsfeedAdapter.clear();
    }
    // Only the type changes; region, period, friends and photoSize are sent as they stand on the
    // activity.
    activity.sportType = entry.slug;
    StatsRequest statsRequest = new StatsRequest();
    statsRequest.region = activity.region;
    statsRequest.type = activity.sportType;
    statsRequest.period = activity.period;
    statsRequest.friends = activity.friends;
    statsRequest.token = UserPrefs.getToken(activity);
    statsRequest.photo_size = activity.photoSize;

    NewsfeedRequest newsfeedRequest = new NewsfeedRequest(activity, statsRequest, activity.feedCallback);
    newsfeedRequest.setShowProgress(true);
    newsfeedRequest.execute();
  }
}
