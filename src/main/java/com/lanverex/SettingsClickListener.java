package com.lanverex;

import android.content.Intent;
import android.view.View;

/**
 * Callback for click on settings button in right menu
 */
class SettingsClickListener implements View.OnClickListener
{
  final MainActivity activity;

  /**
   *
   * Constructor
   * @param activity caller activity
   */
  SettingsClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Start activity with settings
   * @param v
   */
  @Override
  public void onClick(View v)
  {
    // The row is detached until reset. Request code 2 identifies this result in MainActivity's
    // onActivityResult.
    activity.settingsLayout.setOnClickListener(null);
    Intent intent = new Intent(activity, SettingsActivity.class);
    activity.startActivityForResult(intent, MainActivity.AVATAR_CHANGED);
  }
}
