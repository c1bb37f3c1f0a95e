/*
 * Shows the server's message for every password change reply, OK or not, and closes the change
 * screen only on an OK reply, so after a failure the user stays on the form.
 */
package com.lanverex;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.ChangePasswordRequest;
import com.lanverex.api.response.ApiResponse;

/**
 * Callback for the password change: shows the server's answer and closes the screen on success.
 */
class PasswordChangeCallback implements ApiCallback<ChangePasswordRequest, ApiResponse>
{
  final ChangePasswordActivity activity;

  PasswordChangeCallback(ChangePasswordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiRequestContext<ChangePasswordRequest, ApiResponse> requestContext, ApiResponse response)
  {
    // Shown before finish, so the message also appears on success.
    activity.showToast(response.getMessage());
    if (response.isOk())
    {
      activity.finish();
    }
  }
}
