/*
 * Reads the three password fields of ChangePasswordActivity and stops with a toast when the new
 * password and its confirmation differ. Otherwise it sends the old and new password with the saved
 * token, and the reply goes to the activity's changePasswordCallback.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.api.PasswordUpdateRequest;
import com.lanverex.api.request.ChangePasswordRequest;
import com.lanverex.util.UserPrefs;

/**
 * Sends the old and the new password once the new one is typed the same twice.
 */
class PasswordChangeClickListener implements View.OnClickListener
{
  final ChangePasswordActivity activity;

  PasswordChangeClickListener(ChangePasswordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    String newPassword = activity.newPasswordField.getText().toString();
    // The comparison is exact and case-sensitive, so two empty fields count as equal and are sent.
    if (!newPassword.equals(activity.confirmPasswordField.getText().toString()))
    {
      activity.showToast(activity.getString(R.string.register1_password_must_be_same));
      return;
    }
    ChangePasswordRequest request = new ChangePasswordRequest();
    request.token = UserPrefs.getToken(activity);
    request.oldPassword = activity.oldPasswordField.getText().toString();
    request.newPassword = newPassword;
    PasswordUpdateRequest update = new PasswordUpdateRequest(activity, request, activity.changePasswordCallback);
    update.setShowProgress(true);
    update.execute();
  }
}
