/*
 * Handles the reply to a monitor toggle. On success it flips the checkbox, puts the new monitored
 * count in the hint and the favourites counter, and rebuilds that counter's flash listener. On
 * failure nothing changes.
 */
package com.lanverex;

import android.widget.LinearLayout;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.MonitorRequest;
import com.lanverex.api.response.MonitorResponse;

class MonitorToggleCallback implements ApiCallback<MonitorRequest, MonitorResponse> {
	
	final StealDetailsActivity activity;
	
	MonitorToggleCallback(StealDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart(ApiRequestContext<MonitorRequest, MonitorResponse> ctx) {}
	
	@Override
	public void onFinish(ApiRequestContext<MonitorRequest, MonitorResponse> ctx) {}

	@Override
	public void onResult(ApiRequestContext<MonitorRequest, MonitorResponse> ctx,
			MonitorResponse resp) {
		if (resp.isOk()) {
			// The checkbox is flipped from its current state rather than set from the response, so
			// it changes only when the reply is ok.
			boolean checked = activity.monitorCheckbox.isChecked();
			activity.monitorCheckbox.setChecked(!checked);
			activity.hint.setText(activity.getString(R.string.steal_detials_symphatizes_look_for, resp.monitored_count));
			// The flash listener is rebuilt because its label is fixed at construction; with
			// monitored_count 7, the hint, counter and new label all show 7.
			activity.favsCount.setText(String.valueOf(resp.monitored_count));
			
			((LinearLayout)activity.favsCount.getParent()).setOnClickListener(new FlashTextListener(activity, 
                    activity.getString(R.string.steal_detials_symphatizes_look_for, resp.monitored_count), activity.hint, activity.statisticsLayout));
		}
	}

}
