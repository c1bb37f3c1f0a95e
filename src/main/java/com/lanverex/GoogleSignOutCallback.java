/*
 * Finishes a Google sign-out that LogoutCallback started. Whatever the result, it removes the
 * stored token, resets the login type to 0, restarts at LoginActivity and closes the main
 * activity.
 */
package com.lanverex;

import android.content.Intent;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.lanverex.util.UserPrefs;

/**
 * Callback for Google sign out; clears session and returns to login screen
 */
class GoogleSignOutCallback implements ResultCallback
{
  final LogoutCallback logoutCallback;

  GoogleSignOutCallback(LogoutCallback logoutCallback)
  {
    this.logoutCallback = logoutCallback;
  }

  @Override
  public void onResult(Result result)
  {
    clearSessionAndRestart((Status) result);
  }

  public void clearSessionAndRestart(Status status)
  {
    UserPrefs.setToken(logoutCallback.activity, null);
    UserPrefs.setLoginType(logoutCallback.activity, 0);
    Intent intent = new Intent(logoutCallback.activity, LoginActivity.class);
    // CLEAR_TOP together with SINGLE_TOP reuses an existing LoginActivity in the task and drops
    // the activities above it, instead of stacking a new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    logoutCallback.activity.startActivity(intent);
    logoutCallback.activity.finish();
  }
}
