package com.lanverex;

import android.content.Intent;
import android.view.View;

/**
 * Callback for click on privacy button
 */
class PrivacyClickListener implements View.OnClickListener
{
  final MainActivity activity;

  PrivacyClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Start activity with privacy rules
   * @param v
   */
  @Override
  public void onClick(View v)
  {
    // Detaching the listener stops a quick second tap from opening PrivacyActivity twice.
    activity.lockButton.setOnClickListener(null);
    Intent intent = new Intent(activity, PrivacyActivity.class);
    activity.startActivity(intent);
  }
}
