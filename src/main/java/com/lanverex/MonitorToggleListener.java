/*
 * Asks the server to flip monitoring of the current item. The request carries itemId, the saved
 * token and monitored set to the opposite of the checkbox, so a checked box sends false. The reply
 * goes to activity.monitorCallback.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.api.StealMonitorRequest;
import com.lanverex.api.request.MonitorRequest;
import com.lanverex.util.UserPrefs;

class MonitorToggleListener implements View.OnClickListener {
	
	final StealDetailsActivity	activity;
	
	MonitorToggleListener(StealDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MonitorRequest request = new MonitorRequest();
		request.item_id =  activity.itemId;
		request.token = UserPrefs.getToken(activity);
		request.monitored = !activity.monitorCheckbox.isChecked();
		new StealMonitorRequest(activity, request, activity.monitorCallback).execute();
	}

}
