/*
 * Handles the profile reply for StealReportActivity. On an OK reply the three profile values are
 * stored whatever mode is set. Only the field chosen by the inherited mode is then filled, and
 * only when its value is not null. A failed reply changes nothing.
 */
package com.lanverex;

import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.TokenBodyRequest;
import com.lanverex.api.response.UserProfileResponse;

/**
 * Keeps the profile's e-mail, phone number and prefix on the report form, then fills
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
			activity.profileEmail = resp.login;
			activity.profilePhone = resp.phoneNumber;
			activity.phonePrefix = resp.phonePrefix;

			// Any mode other than 0 or 1 stores the values but fills no field.
			if (mode == 0 && activity.profilePhone != null) {
				activity.phone.setText(activity.profilePhone);
				activity.phonePrefixAdapter.select(activity.phonePrefixSpinner, activity.phonePrefix);
			} else if (mode == 1 && activity.profileEmail != null) {
				activity.email.setText(activity.profileEmail);
			}
		}
	}

}
