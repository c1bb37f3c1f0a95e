package com.lanverex;

import android.view.View;

class ReportPhoneListener implements View.OnClickListener {
	
	final StealReportActivity	activity;
	
	ReportPhoneListener(StealReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// When date and time are both null, loadCountryCodes(0) is called. When time is set, it
		// fills the phone field and reselects phonePrefix.
		if (activity.date == null && activity.time == null) {
			activity.loadCountryCodes(0);
		}			
		if (activity.time != null) {			
			activity.phone.setText(activity.time);
			activity.phonePrefixAdapter.select(activity.phonePrefixSpinner, activity.phonePrefix);
		}
	}

}
