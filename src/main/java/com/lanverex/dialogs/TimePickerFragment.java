/*
 * Dialog fragment that opens a TimePickerDialog preset to a given hour and minute and passes the
 * choice to the listener set through setListener. It uses 24-hour mode when the device does.
 */
package com.lanverex.dialogs;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment {

  TimePickerDialog.OnTimeSetListener listener;

  public static TimePickerFragment newInstance(int hour, int minute) {
    Bundle data = new Bundle();
    data.putInt("hour", hour);
    data.putInt("minute", minute);

    TimePickerFragment fragment = new TimePickerFragment();
    fragment.setArguments(data);
    new DatePickerFragment().setArguments(data);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    int hour;
    int minute;

    // Hour 0 with minute 0 counts as unset, so asking for midnight opens the dialog at the current
    // time instead.
    if (getArguments().getInt("hour")==0 && getArguments().getInt("minute")==0) {
      final Calendar c = Calendar.getInstance();
      // HOUR_OF_DAY gives 0 to 23, the range TimePickerDialog expects.
      hour=c.get(Calendar.HOUR_OF_DAY);
      minute=c.get(Calendar.MINUTE);
    } else {
      hour = getArguments().getInt("hour");
      minute = getArguments().getInt("minute");
    }

    return new TimePickerDialog(getActivity(), getListener(), hour, minute, DateFormat.is24HourFormat(getActivity()));

  }

  public void setListener(TimePickerDialog.OnTimeSetListener listener) {
    this.listener = listener;
  }

  public TimePickerDialog.OnTimeSetListener getListener() {
    return listener;
  }
}
