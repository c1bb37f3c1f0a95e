/*
 * Handles the profile reply sent from SettingsActivity.onCreate. A failed reply shows the server's
 * message and leaves the form as it was. An OK reply fills the text fields directly and chooses
 * spinner items through each adapter's select method, matching by name, year or prefix.
 */
package com.lanverex;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.TokenBodyRequest;
import com.lanverex.api.response.CountryItem;
import com.lanverex.api.response.UserProfileResponse;

/**
 * Puts the loaded profile into every field of the settings form.
 */
class SettingsLoadCallback implements ApiCallback<TokenBodyRequest, UserProfileResponse> {

	final SettingsActivity activity;

	SettingsLoadCallback(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiRequestContext<TokenBodyRequest, UserProfileResponse> ctx, UserProfileResponse resp) {
		if (!resp.isOk()) {
			activity.showToast(resp.getMessage());
			return;
		}
		activity.nameEditText.setText(resp.name);
		activity.emailEditText.setText(resp.login);
		// Only the exact string FEMALE selects female; any other value, null included, selects
		// male.
		if ("FEMALE".equals(resp.sex)) {
			activity.sexToggleButton.selectFemale();
		} else {
			activity.sexToggleButton.selectMale();
		}

		// The regions of the selected country are loaded before the region is selected by name.
		activity.countryAdapter.selectByName(activity.countrySpinner, resp.country);
		// Called here directly instead of through the spinner's own selection callback. load
		// reloads nothing when the profile's country is already the loaded one.
		activity.countryListener.load((CountryItem) activity.countrySpinner.getSelectedItem());
		activity.provinceAdapter.selectByName(activity.provinceSpinner, resp.province);
		// The second pair follows the same country, load and province order.
		activity.tempCountryAdapter.selectByName(activity.tempCountrySpinner, resp.tmpCountry);
		activity.tempCountryListener.load((CountryItem) activity.tempCountrySpinner.getSelectedItem());
		activity.tempProvinceAdapter.selectByName(activity.tempProvinceSpinner, resp.tmpProvince);

		activity.birthyearAdapter.selectYear(activity.birthYearSpinner, resp.birthyear);
		activity.positionAdapter.selectByName(activity.positionSpinner, resp.position);
		activity.phonePrefixAdapter.select(activity.phonePrefixSpinner, resp.phonePrefix);
		activity.phoneEditText.setText(resp.phoneNumber);
		activity.helpQuestionEditText.setText(resp.helpQuestion);
		activity.helpAnswerEditText.setText(resp.helpAnswer);
		activity.helpEmailEditText.setText(resp.helpMail);
	}
}
