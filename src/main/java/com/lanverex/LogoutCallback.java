/*
 * Handles the server's reply to a logout request; the response body is not inspected. The stored
 * login type picks the path. Type 3 hands off to a Google sign-out whose callback clears the
 * session. Type 2 also logs out of Facebook. Every type other than 3 then clears the token, resets
 * the type to 0 and returns to LoginActivity.
 */
package com.lanverex;

import android.content.Intent;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.TokenOnlyRequest;
import com.lanverex.api.response.SimpleResponse;
import com.lanverex.util.UserPrefs;

/**
 * Callback for logout request
 */
class LogoutCallback implements ApiCallback<TokenOnlyRequest, SimpleResponse>
{
  final MainActivity activity;

  LogoutCallback(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Confirm exit from account
   */
  @Override
  public void onResponse(ApiRequestContext<TokenOnlyRequest, SimpleResponse> requestContext, SimpleResponse response)
  {
    if (UserPrefs.getLoginType(activity) == 3)
    {
      // Once the user is logged out via Google, clear login data and
      // send user to login page.
      Auth.GoogleSignInApi.signOut(activity.googleApiClient).setResultCallback(new GoogleSignOutCallback(this));
    }
    else
    {
      if (UserPrefs.getLoginType(activity) == 2)
      {
        // Ends the Facebook SDK session before the local session is cleared.
        LoginManager.getInstance().logOut();
      }

      UserPrefs.setToken(activity, null);
      UserPrefs.setLoginType(activity, 0);
      Intent intent = new Intent(activity, LoginActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);
      activity.finish();
    }
  }

  /**
   * Start and no-connection events do nothing here; only onResponse ends the session.
   */
  @Override
  public void onStart(ApiRequestContext<TokenOnlyRequest, SimpleResponse> requestContext)
  {
  }

  @Override
  public void onNoConnection(ApiRequestContext<TokenOnlyRequest, SimpleResponse> requestContext)
  {
  }
}
