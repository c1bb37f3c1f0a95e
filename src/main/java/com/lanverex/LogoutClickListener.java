package com.lanverex;

import android.view.View;

import com.lanverex.api.LogoutRequest;
import com.lanverex.api.request.TokenOnlyRequest;
import com.lanverex.util.UserPrefs;

/**
 * Callback for click on logout button
 */
class LogoutClickListener implements View.OnClickListener
{
  final MainActivity activity;

  LogoutClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    // The token is read at click time. The result goes to activity.logoutCallback, with the
    // progress indicator shown.
    TokenOnlyRequest body = new TokenOnlyRequest();
    body.token = UserPrefs.getToken(activity);
    LogoutRequest request = new LogoutRequest(activity, body, activity.logoutCallback);
    request.setShowProgress(true);
    request.execute();
  }
}
