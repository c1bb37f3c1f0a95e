/*
 * Dialog fragment that opens a DatePickerDialog preset to a given date and reports the pick to a
 * listener set through setListener. newInstance stores the date in the fragment arguments, which
 * onCreateDialog reads.
 */
package com.lanverex.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {
  DatePickerDialog.OnDateSetListener listener;

  public static DatePickerFragment newInstance(int year, int month, int day) {
    Bundle data = new Bundle();
    data.putInt("year", year);
    data.putInt("month", month);
    data.putInt("day", day);

    DatePickerFragment fragment = new DatePickerFragment();
    fragment.setArguments(data);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    int year;
    int month;
    int day;

    // Only the triple 0, 0, 0 means no date and opens at today. Month is zero-based as in
    // Calendar.MONTH, so newInstance(y, 0, 1) opens at January 1 of year y.
    if (getArguments().getInt("year")==0 && getArguments().getInt("month")==0 && getArguments().getInt("day")==0) {
      final Calendar c = Calendar.getInstance();
      year = c.get(Calendar.YEAR);
      month = c.get(Calendar.MONTH);
      day = c.get(Calendar.DAY_OF_MONTH);
    } else {
      year = getArguments().getInt("year");
      month = getArguments().getInt("month");
      day = getArguments().getInt("day");
    }

    return new DatePickerDialog(getActivity(), getListener(), year, month, day);
  }

  public void setListener(DatePickerDialog.OnDateSetListener listener) {
    this.listener = listener;
  }

  public DatePickerDialog.OnDateSetListener getListener() {
    return listener;
  }
}
