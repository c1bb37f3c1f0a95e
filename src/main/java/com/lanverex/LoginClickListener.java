/*
 * Builds a LoginRequest from the username and password fields and sends it with loginCallback,
 * showing progress during the call.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.api.Login2Request;
import com.lanverex.api.request.LoginRequest;

/**
 * Sends the typed login and password, with the GCM id once it is known.
 */
class LoginClickListener implements View.OnClickListener
{
  final LoginActivity activity;

  LoginClickListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    LoginRequest request = new LoginRequest();
    request.login = activity.usernameField.getText().toString();
    request.password = activity.passwordField.getText().toString();
    // gcm_id is added only after GcmRegisterTask has stored an id. A tap before that, or after a
    // failed registration, logs in without it.
    if (activity.gcmId != null)
      request.gcm_id = activity.gcmId;
    Login2Request login = new Login2Request(activity, request, activity.loginCallback);
    login.setShowProgress(true);
    login.execute();
  }
}
