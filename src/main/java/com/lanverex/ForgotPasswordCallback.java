/*
 * Second half of the password reset: ForgotPasswordClickListener sends the e-mail address, and
 * this handler shows the server's message in every case. The screen closes only when the response
 * is OK.
 */
package com.lanverex;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.EmailRequest;
import com.lanverex.api.response.ApiResponse;

/**
 * Callback for the password reset: shows the server's answer and closes the screen on success.
 */
class ForgotPasswordCallback implements ApiCallback<EmailRequest, ApiResponse>
{
  final ForgotPasswordActivity activity;

  ForgotPasswordCallback(ForgotPasswordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponse(ApiRequestContext<EmailRequest, ApiResponse> requestContext, ApiResponse response)
  {
    activity.showToast(response.getMessage());
    if (response.isOk())
    {
      activity.finish();
    }
  }
}
