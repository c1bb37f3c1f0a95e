/*
 * Handles the session check that follows a login or a stored session. Both the reply and a failed
 * request first release the progress dialog and the orientation. Then a refused session clears the
 * token and sets login type 0. A complete profile opens MainActivity and ends the login screen. An
 * incomplete profile starts the OAuth profile form with the session token.
 */
package com.lanverex;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.SessionRequest;
import com.lanverex.api.response.RegistrationCompleteResponse;
import com.lanverex.util.UserPrefs;

/**
 * Callback for the session check: a complete profile goes to the main screen, an incomplete one to
 * the profile form, and a session the server refuses is forgotten
 */
class LoginSuccessCallback implements ApiCallback<SessionRequest, RegistrationCompleteResponse>
{
  final LoginActivity activity;

  LoginSuccessCallback(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponse(ApiRequestContext<SessionRequest, RegistrationCompleteResponse> requestContext, RegistrationCompleteResponse response)
  {
    release(requestContext.getProgressDialog());
    if (!response.isOk())
    {
      UserPrefs.setToken(activity, null);
      UserPrefs.setLoginType(activity, 0);
    }
    else if (response.complete)
    {
      // A push notification opens this screen with the item to show; the main screen opens it.
      Intent intent = new Intent(activity, MainActivity.class);
      // A missing extra gives 0, so MainActivity receives 0 when the login screen was not opened
      // from a notification.
      intent.putExtra("gcm_item_id", activity.getIntent().getIntExtra("gcm_item_id", 0));
      activity.startActivity(intent);
      activity.finish();
    }
    else
    {
      Register1OauthActivity.start(activity, requestContext.getInput().token);
    }
  }

  @Override
  public void onRequestFailed(ApiRequestContext<SessionRequest, RegistrationCompleteResponse> requestContext)
  {
    release(requestContext.getProgressDialog());
  }

  /**
   * Both the reply and onRequestFailed end here, so the dialog and orientation are released
   * however the request ends; the dialog may be null.
   */
  private void release(ProgressDialog dialog)
  {
    if (dialog != null)
    {
      dialog.dismiss();
    }
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
  }
}
