/*
 * Opens a date picker on the steal report screen. The picked date goes back through the activity's
 * shared dateSetListener, which writes year, month and day into the activity.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.dialogs.DatePickerFragment;

class DatePickerClickListener implements View.OnClickListener {

	final StealReportActivity	activity;

	DatePickerClickListener(StealReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Opens on the picked date, or on today while none is picked; the choice goes to
		// activity.dateSetListener.
		DatePickerFragment datepicker = DatePickerFragment.newInstance(activity.year, activity.month, activity.day);
		datepicker.setListener(activity.dateSetListener);
		datepicker.show(activity.getSupportFragmentManager(), "datePicker");
	}

}
