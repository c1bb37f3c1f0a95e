/*
 * Login screen link to TutorialActivity. The login screen is not finished, so back returns to it.
 */
package com.lanverex;

import android.content.Intent;
import android.view.View;

/**
 * Opens the tutorial pages.
 */
class LearnMoreClickListener implements View.OnClickListener
{
  final LoginActivity activity;

  LearnMoreClickListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.startActivity(new Intent(activity, TutorialActivity.class));
  }
}
