package com.lanverex;

import android.content.Intent;
import android.view.View;

/**
 * Callback for click on user's catalog button in left menu
 */
class UserItemsClickListener implements View.OnClickListener
{
  final MainActivity activity;

  UserItemsClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Start new activity with list of user's devices
   * @param v
   */
  @Override
  public void onClick(View v)
  {
    // The button is detached until reset. Request code 1 identifies this result in MainActivity's
    // onActivityResult.
    activity.flagButton.setOnClickListener(null);
    Intent intent = new Intent(activity, UserItemsActivity.class);
    activity.startActivityForResult(intent, MainActivity.FEED_CHANGED);
  }
}
