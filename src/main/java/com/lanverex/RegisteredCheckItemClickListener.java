/*
 * Opens CheckItemActivity from MainActivity's check item layout with the registered extra set.
 * This class removes the layout's click listener and never puts it back, so a later tap works only
 * once MainActivity sets it again.
 */
package com.lanverex;

import android.content.Intent;
import android.view.View;

/**
 * Callback for click on user's model verification
 */
class RegisteredCheckItemClickListener implements View.OnClickListener
{
  final MainActivity activity;

  /**
   * Constructor
   * @param activity caller activity
   */
  RegisteredCheckItemClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Start new activity for check model
   * @param v
   */
  @Override
  public void onClick(View v)
  {
    // The listener is detached to stop a double start. The registered extra is always true from
    // this entry point.
    activity.checkitemLayout.setOnClickListener(null);
    Intent intent = new Intent(activity, CheckItemActivity.class);
    intent.putExtra("registered", true);
    activity.startActivity(intent);
  }
}
