/*
 * Listener for the Google API client that reports a failed connection with a long toast taken from
 * a string resource. It takes any Activity, so it is not tied to the login screen.
 */
package com.lanverex;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Callback for showing message when connection has broken
 */
class GoogleConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener
{
  final Activity activity;

  /**
   * Constructor
   * @param activity caller activity
   */
  GoogleConnectionFailedListener(Activity activity)
  {
    this.activity = activity;
  }

  /**
   * Show toast when connection failed
   * @param connectionResult
   */
  @Override
  public void onConnectionFailed(ConnectionResult connectionResult)
  {
    // Only a toast is shown. The connection result is not used, and no retry is started.
    Toast.makeText(activity, R.string.common_api_returns_error_2, Toast.LENGTH_LONG).show();
  }
}
