package com.lanverex;

import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Callback for showing message when connection has broken
 */
class GoogleConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener
{
  final LoginActivity activity;

  GoogleConnectionFailedListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult)
  {
    Toast.makeText(activity, R.string.common_api_returns_error_2, Toast.LENGTH_LONG).show();
  }
}
