/*
 * Starts Register1Activity on top of LoginActivity without finishing it, so the login screen stays
 * below the registration steps.
 */
package com.lanverex;

import android.content.Intent;
import android.view.View;

/**
 * Opens the first registration step.
 */
class RegisterClickListener implements View.OnClickListener
{
  final LoginActivity activity;

  RegisterClickListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.startActivity(new Intent(activity, Register1Activity.class));
  }
}
