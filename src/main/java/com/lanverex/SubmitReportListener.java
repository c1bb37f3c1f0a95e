/*
 * Builds and sends a stolen-item report from StealReportActivity when validateInput passes; the
 * reply goes to activity.reportCallback.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.adapters.obj.TaggedLabel;
import com.lanverex.api.ReportItemStolenRequest;
import com.lanverex.api.request.StolenReportRequest;
import com.lanverex.util.UserPrefs;

import java.util.Calendar;
import java.util.TimeZone;

class SubmitReportListener implements View.OnClickListener {

	final StealReportActivity	activity;
	
	SubmitReportListener(StealReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		// SUBMIT ACTION
		Calendar cal = Calendar.getInstance();
        // Calendar.set takes a 0-based month, so activity.month must be 0-based. Seconds are
        // zeroed, while milliseconds keep the current time until the division by 1000 drops them.
        cal.set(activity.year, activity.month, activity.day, activity.hour, activity.minute, 0);
        cal.setTimeZone(TimeZone.getDefault());
        // The time is in epoch seconds and is narrowed to int for steal_time; it is computed even
        // when validation then fails.
        long time = cal.getTimeInMillis() / 1000;
        
        if (activity.validateInput()) {
        	TaggedLabel prefix = (TaggedLabel)activity.phonePrefixSpinner.getSelectedItem();             
            
            StolenReportRequest request = new StolenReportRequest();            
            request.description = activity.description.getText().toString();
            request.item_id = activity.itemId;
            request.mail = activity.email.getText().toString();
            // A typed phone is sent as the prefix tag, a space and the number, so tag "+48" and
            // "123" give "+48 123". An empty phone sends "" and ignores the prefix.
            if (activity.phone.getText().toString().compareTo("") != 0) {
            	request.phone = prefix.tag + " " + activity.phone.getText().toString();
            } else {
            	request.phone = "";
            }            
            request.steal_place = activity.city.getText().toString();
            request.steal_time = (int)time;
            request.token = UserPrefs.getToken(activity); 
            
            new ReportItemStolenRequest(activity, request, activity.reportCallback).execute();            
        }
	}

}
