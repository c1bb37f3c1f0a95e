/*
 * Login screen link that starts ForgotPasswordActivity. The login screen is not finished, so it
 * stays below in the back stack.
 */
package com.lanverex;

import android.content.Intent;
import android.view.View;

/**
 * Opens the password reset screen.
 */
class ForgotPasswordNavListener implements View.OnClickListener
{
  final LoginActivity activity;

  ForgotPasswordNavListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
  }
}
