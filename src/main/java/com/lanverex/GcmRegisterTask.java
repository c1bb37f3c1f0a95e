/*
 * Runs GCM registration off the main thread and stores the returned id in activity.gcmId. The
 * password and Facebook login handlers attach that id when it is present.
 */
package com.lanverex;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.lanverex.application.LanverexApplication;

import java.io.IOException;

/**
 * Registers the device for push messages; the id goes along with the login requests.
 */
class GcmRegisterTask extends AsyncTask<Void, Void, String>
{
  final LoginActivity activity;

  GcmRegisterTask(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected String doInBackground(Void... params)
  {
    try
    {
      // The client is created once and kept on the activity, so a later run reuses it.
      if (activity.gcmClient == null)
      {
        activity.gcmClient = GoogleCloudMessaging.getInstance(activity);
      }
      return activity.gcmClient.register(LanverexApplication.projectNumber);
    }
    catch (IOException e)
    {
      // An IOException yields null, which leaves gcmId null, so logins go without it.
      return null;
    }
  }

  @Override
  protected void onPostExecute(String id)
  {
    activity.gcmId = id;
  }
}
