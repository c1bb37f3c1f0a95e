/*
 * Receives the time picked in a dialog, stores the hour and minute on the report activity, marks
 * the time as set and shows it on the time button.
 */
package com.lanverex;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Locale;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final StealReportActivity	activity;

	TimeSetListener(StealReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		activity.hour = hourOfDay;
		activity.minute = minute;
		activity.timeSet = true;
		// Zero-padded 24-hour text, e.g. 9 and 5 show "09:05"; Locale.US keeps ASCII digits
		// whatever the device locale.
		activity.timeButton.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
	}

}
