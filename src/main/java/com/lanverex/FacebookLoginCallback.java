/*
 * Receives the Facebook SDK login result on the login screen. On success, the Facebook access
 * token goes into an AuthRequest that is sent with socialLoginCallback. On error, the SDK message
 * shows in a toast. A cancel does nothing.
 */
package com.lanverex;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.lanverex.api.OAuthRequest;
import com.lanverex.api.request.AuthRequest;

/**
 * Callback for the Facebook login: signs in to the service with the Facebook access token
 */
class FacebookLoginCallback implements FacebookCallback<LoginResult>
{
  final LoginActivity activity;

  FacebookLoginCallback(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(LoginResult loginResult)
  {
    AuthRequest authRequest = new AuthRequest();
    authRequest.auth_provider = "facebook";
    authRequest.auth_key = loginResult.getAccessToken().getToken();
    // gcm_id is filled only when GcmRegisterTask has already produced an id.
    if (activity.gcmId != null)
      authRequest.gcm_id = activity.gcmId;
    OAuthRequest authenticate = new OAuthRequest(activity, authRequest, activity.socialLoginCallback);
    authenticate.execute();
  }

  @Override
  public void onCancel()
  {
  }

  @Override
  public void onError(FacebookException error)
  {
    Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
  }
}
