package com.lanverex;

import android.widget.Toast;

import com.lanverex.api.UpdateDatabaseLocaleRequest;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.LocaleVersionRequest;
import com.lanverex.api.request.VersionRequest;
import com.lanverex.api.response.CatalogResponse;

/**
 * Callback for request for version of database
 */
public class VersionCheckCallback implements ApiCallback<VersionRequest, CatalogResponse>
{
  final LoginActivity activity;

  LoginActivity loginActivity;

  int localVersion;

  int localVersionLocale;

  /**
   * Constructor
   * @param activity caller activity
   * @param loginActivity caller LoginActivity
   * @param localVersion version of brand & models database
   * @param localVersionLocale version of locale database (countries, regions, timezone, job, type)
     */
  public VersionCheckCallback(LoginActivity activity, LoginActivity loginActivity, int localVersion, int localVersionLocale)
  {
    this.activity = activity;
    this.localVersion = localVersion;
    this.localVersionLocale = localVersionLocale;
    this.loginActivity = loginActivity;
  }

  /**
   * Get response
   *
   * @param requestContext request parameters of request for version
   * @param response       response with versions bodies
   */
  @Override
  public void onResponse(ApiRequestContext<VersionRequest, CatalogResponse> requestContext, CatalogResponse response)
  {
    if (response.isOk())
    {
      // Versions are compared with a strict greater-than, so an equal or lower server version
      // never starts an update.
      if ((response.version > localVersion) && (response.versionLocale > localVersionLocale)) // update models & brands & locales
      {
        // When both sets are newer, locale data is fetched first, starting from
        // localVersionLocale. This response, which carries the new brands and models, goes along
        // to UpdateDatabaseLocaleCallback.
        UpdateDatabaseLocaleCallback callback = new UpdateDatabaseLocaleCallback(activity, loginActivity, response, localVersion, localVersionLocale);
        LocaleVersionRequest versionRequest = new LocaleVersionRequest();
        versionRequest.version = localVersionLocale;
        UpdateDatabaseLocaleRequest request = new UpdateDatabaseLocaleRequest(activity, versionRequest, callback);
        request.setProgressDialog(requestContext.getProgressDialog());
        request.setShowProgress(true);
        request.execute();
      }
      else if (response.version > localVersion) // update models & brands
      {
        // Only brands and models are newer, so the sync runs straight from this response. Locale
        // data is null, which leaves the locale tables untouched.
        DatabaseSyncTask task = new DatabaseSyncTask(activity, loginActivity, response, null, localVersion, localVersionLocale);
        task.setProgressDialog(requestContext.getProgressDialog());
        task.execute();
      }
      else if (response.versionLocale > localVersionLocale) // update locales
      {
        // Only locale data is newer. The same locale request is made, and this response still goes
        // to UpdateDatabaseLocaleCallback.
        UpdateDatabaseLocaleCallback callback = new UpdateDatabaseLocaleCallback(activity, loginActivity, response, localVersion, localVersionLocale);
        LocaleVersionRequest versionRequest = new LocaleVersionRequest();
        versionRequest.version = localVersionLocale;
        UpdateDatabaseLocaleRequest request = new UpdateDatabaseLocaleRequest(activity, versionRequest, callback);
        request.setProgressDialog(requestContext.getProgressDialog());
        request.setShowProgress(true);
        request.execute();
      }
      else // no need to update
      {
        activity.checkLogin(requestContext.getProgressDialog());
      }
    }
    else
    {
      // On a failed response with either version at -1, the activity is finished. checkLogin is
      // called in both cases.
      if (localVersion == -1 || localVersionLocale == - 1)
      {
        activity.finish();
      }
      activity.checkLogin(requestContext.getProgressDialog());
    }
  }

  /**
   * Show device doesn't has connection with internet
   *
   * @param requestContext
   */
  @Override
  public void onNoConnection(ApiRequestContext<VersionRequest, CatalogResponse> requestContext)
  {
    Toast.makeText(activity, activity.getString(R.string.common_no_connection), Toast.LENGTH_LONG).show();
    // The toast always shows. The activity finishes only when either version is -1.
    if (localVersion == -1 || localVersionLocale == -1)
    {
      activity.finish();
    }
  }
}
