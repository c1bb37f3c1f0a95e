package com.lanverex;

import android.view.View;

import com.lanverex.dialogs.TimePickerFragment;

class ReportTimePickerListener implements View.OnClickListener {
	
	final StealReportActivity	activity;
	
	ReportTimePickerListener(StealReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The picker is seeded with activity.hour and activity.minute, and the chosen value goes to
		// activity.timeSetListener.
		TimePickerFragment timepicker = TimePickerFragment.newInstance(activity.hour, activity.minute);
		timepicker.setListener(activity.timeSetListener);
		timepicker.show(activity.getSupportFragmentManager(), "timePicker");
	}

}
