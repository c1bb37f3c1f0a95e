/*
 * Handles the reply to the profile update sent from Register1OauthActivity. Nothing is saved to
 * UserPrefs here. An OK reply opens MainActivity as a new task and finishes this screen, and a
 * failed reply keeps the form.
 */
package com.lanverex;

import android.content.Intent;
import android.widget.Toast;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.ProfileUpdateRequest;
import com.lanverex.api.response.MessageResponse;

/**
 * Callback for the profile completed after Google or Facebook login: goes on to the main screen
 */
class Register1OauthLoginCallback implements ApiCallback<ProfileUpdateRequest, MessageResponse>
{
  final Register1OauthActivity activity;

  Register1OauthLoginCallback(Register1OauthActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponse(ApiRequestContext<ProfileUpdateRequest, MessageResponse> requestContext, MessageResponse response)
  {
    if (response.isOk())
    {
      Intent intent = new Intent(activity, MainActivity.class);
      // The login screen below is closed too.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
      activity.finish();
    }
    else
    {
      // The toString of the whole response is shown, not its getMessage.
      Toast.makeText(activity, response.toString(), Toast.LENGTH_LONG).show();
    }
  }
}
