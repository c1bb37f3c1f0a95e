/*
 * Replaces cached reference data in local storage on a background thread and then resumes the
 * login flow. The caller passes two optional responses: locale data (jobs, countries with regions,
 * timezones, types with subtypes) and catalog data (brands and models). For each one that is
 * non-null, its tables are emptied and refilled. setProgressDialog must be called before execute,
 * because onPreExecute writes to the dialog. onPostExecute saves the version of each synced set to
 * the default SharedPreferences and passes the same dialog to LoginActivity.checkLogin.
 */
package com.lanverex;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.CatalogResponse;
import com.lanverex.api.response.CountryItem;
import com.lanverex.api.response.ItemTypeItem;
import com.lanverex.api.response.JobItem;
import com.lanverex.api.response.ModelItem;
import com.lanverex.api.response.ReferenceDataResponse;
import com.lanverex.api.response.RegionItem;
import com.lanverex.api.response.SubtypeItem;
import com.lanverex.api.response.TimezoneItem;
import com.lanverex.database2.BrandDao;
import com.lanverex.database2.CountryDao;
import com.lanverex.database2.JobDao;
import com.lanverex.database2.ModelDao;
import com.lanverex.database2.RegionDao;
import com.lanverex.database2.SubtypeDao;
import com.lanverex.database2.TimezoneDao;
import com.lanverex.database2.TypeDao;

/**
 * Background job to update reference data in persistent storage
 */
public class DatabaseSyncTask extends AsyncTask<Void, Void, Void>
{
  final LoginActivity activity;
  private ProgressDialog progressDialog;
  private int localVersion;

  private int localVersionLocale;

  private ReferenceDataResponse localeData;

  private CatalogResponse brandsModelsData;

  private LoginActivity loginActivity;

  /**
   * Constructor
   *
   * @param activity           caller LoginActivity
   * @param loginActivity      caller LoginActivity
   * @param brandsModelsData   response with new brands & models
   * @param localeData         response with new localized data (countries, regions, timezone, job, type)
   * @param localVersion       version of brands & models
   * @param localVersionLocale version of localized data
   */
  public DatabaseSyncTask(LoginActivity activity, LoginActivity loginActivity, CatalogResponse brandsModelsData, ReferenceDataResponse localeData, int localVersion, int localVersionLocale)
  {
    this.activity = activity;
    this.localVersion = localVersion;
    this.localVersionLocale = localVersionLocale;
    this.brandsModelsData = brandsModelsData;
    this.localeData = localeData;
    this.loginActivity = loginActivity;
  }

  /**
   * Assign progress dialog
   *
   * @param progressDialog
   */
  public void setProgressDialog(ProgressDialog progressDialog)
  {
    this.progressDialog = progressDialog;
  }

  /**
   * Update content of progress dialog
   */
  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
    // Runs on the UI thread before doInBackground and dereferences progressDialog, so
    // setProgressDialog has to come first.
    progressDialog.setMessage(activity.getString(R.string.login_database_update));
  }

  /**
   * Sync data with storage in background thread
   * @param arg
   * @return null
   */
  @Override
  protected Void doInBackground(Void... arg)
  {
    if (localeData != null)
    {
      JobDao jobDao = new JobDao(activity);
      CountryDao countryDao = new CountryDao(activity);
      RegionDao regionsDao = new RegionDao(activity);
      TimezoneDao timezoneDao = new TimezoneDao(activity);
      SubtypeDao subtypeDao = new SubtypeDao(activity);
      TypeDao typeDao = new TypeDao(activity);

      // Only jobDao opens a connection; the other DAOs are given its database instead of opening
      // their own, so the deletes, inserts and transaction below all run on that one database.
      jobDao.open();
      countryDao.setDatabase(jobDao.getDatabase());
      regionsDao.setDatabase(jobDao.getDatabase());
      timezoneDao.setDatabase(jobDao.getDatabase());
      subtypeDao.setDatabase(jobDao.getDatabase());
      typeDao.setDatabase(jobDao.getDatabase());

      // Old rows are deleted before beginTransaction, so the deletes are not part of the
      // transaction that wraps the inserts.
      jobDao.deleteAll();
      countryDao.deleteAll();
      regionsDao.deleteAll();
      timezoneDao.deleteAll();
      subtypeDao.deleteAll();
      typeDao.deleteAll();

      jobDao.getDatabase().beginTransaction();
      for (JobItem jobItem : localeData.getJobs())
      {
        jobDao.insert(jobItem);
      }

      for (CountryItem countryItem : localeData.getCountries())
      {
        // The id of the returned country is the parent key for that country's regions. For
        // example, a country with three regions gives one country row and three region rows, all
        // pointing at newCountryItem.id.
        CountryItem newCountryItem = countryDao.insert(countryItem);
        for (RegionItem regionsItem : countryItem.getRegions())
        {
          regionsDao.insert(newCountryItem.id, regionsItem);
        }
      }

      for (TimezoneItem timezoneItem : localeData.getTimezones())
      {
        timezoneDao.insert(timezoneItem);
      }
      for (ItemTypeItem typeItem : localeData.getTypes())
      {
        // Same parent-child pattern: each subtype row is keyed to the id of the type row that was
        // just inserted.
        ItemTypeItem newItemTypeItem = typeDao.insert(typeItem);
        for (SubtypeItem subtypeItem : typeItem.getSubtypes())
        {
          subtypeDao.insert(newItemTypeItem.id, subtypeItem);
        }
      }

      // Marking success before endTransaction makes the inserts commit; endTransaction without it
      // rolls back every insert since beginTransaction.
      jobDao.getDatabase().setTransactionSuccessful();
      jobDao.getDatabase().endTransaction();
      jobDao.close();
    }
    if (brandsModelsData != null)
    {
      ModelDao modelDao = new ModelDao(activity);
      BrandDao brandDao = new BrandDao(activity);

      // Same layout for the catalog: modelDao opens the database and brandDao shares it. Brands
      // are inserted before models inside one transaction.
      modelDao.open();
      brandDao.setDatabase(modelDao.getDatabase());

      modelDao.deleteAll();
      brandDao.deleteAll();

      modelDao.getDatabase().beginTransaction();
      for (BrandItem brandItem : brandsModelsData.getBrands())
      {
        brandDao.insert(brandItem);
      }

      for (ModelItem modelItem : brandsModelsData.getModels())
      {
        // modelItem.brand is turned into an Integer and then widened to long to serve as the
        // model's brand key.
        modelDao.insert(Integer.valueOf(modelItem.brand).longValue(), modelItem);
      }

      modelDao.getDatabase().setTransactionSuccessful();
      modelDao.getDatabase().endTransaction();
      modelDao.close();
    }
    return null;
  }

  /**
   * Store new versions and continue with login after sync
   * @param result
   */
  @Override
  protected void onPostExecute(Void result)
  {
    super.onPostExecute(result);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    SharedPreferences.Editor editor = prefs.edit();
    // A version is written only for a set that was synced, so a null response leaves its stored
    // version unchanged.
    if (localeData != null)
    {
      editor.putInt(LoginActivity.LOCALE_VERSION_KEY, localeData.ver_locale);
    }
    if (brandsModelsData != null)
    {
      editor.putInt(LoginActivity.VERSION_KEY, brandsModelsData.version);
    }
    // commit writes synchronously, so the new versions are stored before checkLogin runs.
    editor.commit();
    activity.checkLogin(progressDialog);
  }
}
