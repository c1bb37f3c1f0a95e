package com.lanverex;

import android.view.View;

class ReportPhoneListener implements View.OnClickListener {
	
	final StealReportActivity	activity;
	
	ReportPhoneListener(StealReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// When profileEmail and profilePhone are both null, loadProfile(0) is called. When
		// profilePhone is set, it fills the phone field and reselects phonePrefix.
		if (activity.profileEmail == null && activity.profilePhone == null) {
			activity.loadProfile(0);
		}			
		if (activity.profilePhone != null) {			
			activity.phone.setText(activity.profilePhone);
			activity.phonePrefixAdapter.select(activity.phonePrefixSpinner, activity.phonePrefix);
		}
	}

}
