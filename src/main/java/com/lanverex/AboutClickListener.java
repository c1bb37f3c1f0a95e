package com.lanverex;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener
{
  final MainActivity activity;

  /**
   * Constructor
   * @param activity caller activity
   */
  AboutClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Callback for clicking on about button in right menu
   * @param v
   */
  @Override
  public void onClick(View v)
  {
    // Detaching the listener stops a quick second tap from opening AboutActivity twice.
    activity.aboutLayout.setOnClickListener(null);
    Intent intent = new Intent(activity, AboutActivity.class);
    activity.startActivity(intent);
  }
}
