/*
 * Launches the Google sign-in screen through the activity's googleApiClient. onActivityResult must
 * match request code 1 to handle the reply.
 */
package com.lanverex;

import android.view.View;

import com.google.android.gms.auth.api.Auth;

/**
 * Opens the Google sign-in; its result comes back to onActivityResult with request code 1.
 */
class GoogleSignInClickListener implements View.OnClickListener
{
  final LoginActivity activity;

  GoogleSignInClickListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(activity.googleApiClient), 1);
  }
}
