/*
 * Fills a job spinner with a hint and every job from the local job table, and selects a job by
 * name.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lanverex.R;
import com.lanverex.api.response.JobItem;
import com.lanverex.database2.JobDao;

public class JobSpinnerAdapter extends ArrayAdapter<JobItem> {

  public JobSpinnerAdapter(Context context) {
    super(context, android.R.layout.simple_spinner_item);
    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // Position 0 is a hint entry with id 0; all stored jobs follow.
    add(new JobItem(0, getContext().getString(R.string.common_spinner_hint)));

    // The DAO is open only for the load and is closed right after, so jobs stored later need a new
    // adapter.
    JobDao jobDao = new JobDao(context);
    jobDao.open();
    for(JobItem item:jobDao.getAll()) {
      add(item);
    }
    jobDao.close();
  }

  /**
   * Compares getName() exactly. Null or no match leaves the selection unchanged.
   */
  public void selectByName(Spinner spinner, String name) {
    if(name==null)
      return;
    for (int i = 0; i < getCount(); i++) {
      // Returns on the first exact, case-sensitive match, so a duplicate name always selects the
      // earlier entry.
      if(getItem(i).getName().compareTo(name)==0) {
        spinner.setSelection(i);
        return;
      }
    }
  }
}
