/*
 * Stores the date picked on the steal report screen in the activity's year, month and day fields.
 * It also sets dateSet and shows the date on the date button.
 */
package com.lanverex;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

	final StealReportActivity	activity;

	DateSetListener(StealReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The month stays zero-based, as Calendar and the picker take it.
		activity.year = year;
		activity.month = monthOfYear;
		activity.day = dayOfMonth;
		activity.dateSet = true;
		// Locale.US keeps the digits ASCII on any device locale; month 11 prints as 12 and day 5
		// as 05.
		activity.dateButton.setText(String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
	}

}
