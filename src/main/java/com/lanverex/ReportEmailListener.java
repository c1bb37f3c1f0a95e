package com.lanverex;

import android.view.View;

class ReportEmailListener implements View.OnClickListener {
	
	final StealReportActivity	activity;
	
	ReportEmailListener(StealReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Works like the phone listener but with mode 1. When date is set, it fills the email
		// field.
		if (activity.date == null && activity.time == null) {
			activity.loadCountryCodes(1);
		}			
		if (activity.date != null) {			
			activity.email.setText(activity.date);
		}
	}

}
