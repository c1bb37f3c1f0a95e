package com.lanverex;

import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.TokenBodyRequest;
import com.lanverex.api.response.UserProfileResponse;

/**
 * Keeps the profile's e-mail (date), phone number (time) and prefix on the report form, then fills
 * the phone (mode 0) or e-mail (mode 1) field that asked for them.
 */
class ProfileLoadCallback extends AbstractProfileCallback {

	final StealReportActivity activity;

	ProfileLoadCallback(StealReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiRequestContext<TokenBodyRequest, UserProfileResponse> ctx,
			UserProfileResponse resp) {
		if (resp.isOk()) {
			activity.date = resp.login;
			activity.time = resp.phoneNumber;
			activity.phonePrefix = resp.phonePrefix;

			if (mode == 0 && activity.time != null) {
				activity.phone.setText(activity.time);
				activity.phonePrefixAdapter.select(activity.phonePrefixSpinner, activity.phonePrefix);
			} else if (mode == 1 && activity.date != null) {
				activity.email.setText(activity.date);
			}
		}
	}

}
