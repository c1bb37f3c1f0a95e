package com.lanverex;

import android.content.Intent;
import android.view.View;

/**
 * Callback for click on user's models list
 */
class LightListClickListener implements View.OnClickListener
{
  final MainActivity activity;

  LightListClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Start new activity with list of user's models
   * @param v
   */
  @Override
  public void onClick(View v)
  {
    // Detaching the listener stops a quick second tap from opening LightListActivity twice.
    activity.lightLayout.setOnClickListener(null);
    Intent intent = new Intent(activity, LightListActivity.class);
    activity.startActivity(intent);
  }
}
