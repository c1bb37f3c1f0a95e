package com.lanverex;

import android.view.View;

class ReportEmailListener implements View.OnClickListener {
	
	final StealReportActivity	activity;
	
	ReportEmailListener(StealReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Works like the phone listener but with mode 1. When profileEmail is set, it fills the email
		// field.
		if (activity.profileEmail == null && activity.profilePhone == null) {
			activity.loadProfile(1);
		}			
		if (activity.profileEmail != null) {			
			activity.email.setText(activity.profileEmail);
		}
	}

}
