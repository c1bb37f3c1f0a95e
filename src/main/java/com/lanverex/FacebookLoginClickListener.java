/*
 * Starts the Facebook login from the login screen and asks for the public profile and e-mail read
 * permissions.
 */
package com.lanverex;

import android.view.View;

import com.facebook.login.LoginManager;

import java.util.Arrays;

/**
 * Opens the Facebook login; its result reaches facebookCallback through onActivityResult.
 */
class FacebookLoginClickListener implements View.OnClickListener
{
  final LoginActivity activity;

  FacebookLoginClickListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
  }
}
