package com.lanverex;

import android.content.Intent;
import android.view.View;

/**
 * Callback for click report options in right menu
 */
class ReportClickListener implements View.OnClickListener
{
  final MainActivity activity;

  /**
   * Constructor
   * @param activity caller activity
   */
  ReportClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Start activity with report
   * @param v
   */
  @Override
  public void onClick(View v)
  {
    // Removing the listener keeps a second tap from starting ReportActivity twice. It must be set
    // again for the row to respond.
    activity.reportLayout.setOnClickListener(null);
    Intent intent = new Intent(activity, ReportActivity.class);
    activity.startActivity(intent);
  }
}
