/*
 * Login screen handler that starts CheckItemActivity for someone who has not signed in.
 */
package com.lanverex;

import android.content.Intent;
import android.view.View;

/**
 * Opens the item check for a visitor without an account.
 */
class CheckItemClickListener implements View.OnClickListener
{
  final LoginActivity activity;

  CheckItemClickListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(activity, CheckItemActivity.class);
    // The registered extra is false here, marking the caller as a visitor without an account.
    intent.putExtra("registered", false);
    activity.startActivity(intent);
  }
}
