/*
 * Reply handler for the Google and Facebook sign-in requests. On success it saves the returned
 * auth_token and the login type, then runs checkLogin with the request's progress dialog. It works
 * like LoginCallback but stores no login name.
 */
package com.lanverex;

import android.widget.Toast;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.AuthRequest;
import com.lanverex.api.response.AuthResponse;
import com.lanverex.util.UserPrefs;

/**
 * Callback for Google and Facebook login: stores the session (login type 3 for Google, 2 for
 * Facebook) and resumes it like a stored one
 */
class OauthLoginCallback implements ApiCallback<AuthRequest, AuthResponse>
{
  final LoginActivity activity;

  OauthLoginCallback(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponse(ApiRequestContext<AuthRequest, AuthResponse> requestContext, AuthResponse response)
  {
    if (response.isOk())
    {
      UserPrefs.setToken(activity, response.auth_token);
      // Any provider other than "google" counts as Facebook, so a new provider would also be
      // stored as type 2.
      UserPrefs.setLoginType(activity, "google".equals(requestContext.getInput().auth_provider) ? 3 : 2);
      activity.checkLogin(requestContext.getProgressDialog());
    }
    else
    {
      Toast.makeText(activity, response.getMessage(), Toast.LENGTH_LONG).show();
    }
  }
}
