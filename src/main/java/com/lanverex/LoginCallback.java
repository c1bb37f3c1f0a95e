/*
 * Reply handler for the username and password login. On success it saves the token, the login that
 * was sent and the login type. It then hands the request's progress dialog to checkLogin, so the
 * session check can use it.
 */
package com.lanverex;

import android.widget.Toast;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.LoginRequest;
import com.lanverex.api.response.TokenResponse;
import com.lanverex.util.UserPrefs;

/**
 * Callback for password login: stores the session (login type 1) and resumes it like a stored one
 */
class LoginCallback implements ApiCallback<LoginRequest, TokenResponse>
{
  final LoginActivity activity;

  LoginCallback(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponse(ApiRequestContext<LoginRequest, TokenResponse> requestContext, TokenResponse response)
  {
    if (response.isOk())
    {
      UserPrefs.setToken(activity, response.token);
      UserPrefs.setLogin(activity, requestContext.getInput().login);
      UserPrefs.setLoginType(activity, 1);
      activity.checkLogin(requestContext.getProgressDialog());
    }
    else
    {
      // On failure the server's message shows and nothing is stored.
      Toast.makeText(activity, response.getMessage(), Toast.LENGTH_LONG).show();
    }
  }
}
