/*
 * Handles the reply to the localized data request made during login. On success it starts a
 * database sync task with the localized data, adding the version check's brands and models only
 * when their version is newer than the stored one. On a bad reply or a failed request it finishes
 * the login screen when a database was never filled, and in every case goes on to the login check.
 * The request's progress dialog is passed along so the next step can keep showing it or dismiss
 * it.
 */
package com.lanverex;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.LocaleVersionRequest;
import com.lanverex.api.response.CatalogResponse;
import com.lanverex.api.response.ReferenceDataResponse;

/**
 * Callback for the request for localized data: stores it, with the brands and models of the
 * version check when those are newer too
 */
class UpdateDatabaseLocaleCallback implements ApiCallback<LocaleVersionRequest, ReferenceDataResponse>
{
  final LoginActivity activity;

  LoginActivity loginActivity;

  CatalogResponse catalog;

  int localVersion;

  int localVersionLocale;

  /**
   * Constructor
   * @param activity caller activity
   * @param loginActivity caller LoginActivity
   * @param catalog response of the version check, with brands & models
   * @param localVersion version of brand & models database
   * @param localVersionLocale version of locale database
   */
  UpdateDatabaseLocaleCallback(LoginActivity activity, LoginActivity loginActivity, CatalogResponse catalog, int localVersion, int localVersionLocale)
  {
    this.activity = activity;
    this.loginActivity = loginActivity;
    this.catalog = catalog;
    this.localVersion = localVersion;
    this.localVersionLocale = localVersionLocale;
  }

  @Override
  public void onResponse(ApiRequestContext<LocaleVersionRequest, ReferenceDataResponse> requestContext, ReferenceDataResponse response)
  {
    if (response.isOk())
    {
      // E.g. catalog.version 12 with localVersion 10 passes the catalog; equal versions pass null,
      // so only the locale data is stored.
      CatalogResponse brandsModels = catalog.version > localVersion ? catalog : null;
      DatabaseSyncTask task = new DatabaseSyncTask(activity, loginActivity, brandsModels, response, localVersion, localVersionLocale);
      // The same dialog keeps showing while the sync task runs.
      task.setProgressDialog(requestContext.getProgressDialog());
      task.execute();
    }
    else
    {
      giveUp(requestContext);
    }
  }

  @Override
  public void onRequestFailed(ApiRequestContext<LocaleVersionRequest, ReferenceDataResponse> requestContext)
  {
    giveUp(requestContext);
  }

  /**
   * Without data the first start cannot go on; a later one keeps the stored data.
   */
  private void giveUp(ApiRequestContext<LocaleVersionRequest, ReferenceDataResponse> requestContext)
  {
    // A version of -1 for either database counts as no stored data.
    if (localVersion == -1 || localVersionLocale == -1)
    {
      activity.finish();
    }
    // finish() does not return from this method, so checkLogin runs in both cases.
    activity.checkLogin(requestContext.getProgressDialog());
  }
}
