/*
 * Builds an EmailRequest from the e-mail field and sends it with resetCallback as the reply
 * handler. The text goes as typed, with no check on the client.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.api.ResetPasswordRequest;
import com.lanverex.api.request.EmailRequest;

/**
 * Asks the server to reset the password of the typed e-mail address.
 */
class ForgotPasswordClickListener implements View.OnClickListener
{
  final ForgotPasswordActivity activity;

  ForgotPasswordClickListener(ForgotPasswordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    EmailRequest request = new EmailRequest();
    request.email = activity.emailField.getText().toString();
    ResetPasswordRequest reset = new ResetPasswordRequest(activity, request, activity.resetCallback);
    // The progress indicator covers the wait for the server's reply.
    reset.setShowProgress(true);
    reset.execute();
  }
}
