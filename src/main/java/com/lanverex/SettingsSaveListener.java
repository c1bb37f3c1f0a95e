/*
 * Validates the settings form and, if every check passes, sends a ProfileUpdateRequest through
 * UserDataUpdateRequest with activity.saveCallback. Checks run in order, and the first failure
 * shows its toast and returns, so one problem is reported per tap. An id or year of 0 marks an
 * unchosen placeholder; optional fields left on a placeholder or with no selection are sent as
 * empty strings.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.adapters.BirthyearItem;
import com.lanverex.adapters.obj.TaggedLabel;
import com.lanverex.api.UserDataUpdateRequest;
import com.lanverex.api.request.ProfileUpdateRequest;
import com.lanverex.api.response.CountryItem;
import com.lanverex.api.response.JobItem;
import com.lanverex.api.response.RegionItem;
import com.lanverex.util.UserPrefs;

class SettingsSaveListener implements View.OnClickListener {
	
	final SettingsActivity	activity;
	
	SettingsSaveListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {				
		// Each choice check applies only when the spinner has a selection, so an empty spinner
		// passes while a country with id 0 is rejected.
		if (activity.countrySpinner.getSelectedItem() != null && ((CountryItem)activity.countrySpinner.getSelectedItem()).id == 0) {
			activity.showToast(activity.getString(R.string.settings_choose_country));
			return;
		}
		
		if (activity.provinceSpinner.getSelectedItem() != null && ((RegionItem)activity.provinceSpinner.getSelectedItem()).id == 0) {
			activity.showToast(activity.getString(R.string.settings_choose_region));
			return;
		}
		
		if (activity.birthYearSpinner.getSelectedItem() != null && ((BirthyearItem)activity.birthYearSpinner.getSelectedItem()).year == 0) {
			activity.showToast(activity.getString(R.string.settings_choose_birthyear));
			return;
		}
		
		// A prefix is required only when a phone number was typed; a prefix whose text is null
		// counts as unchosen.
		if (activity.phoneEditText.getText().toString().compareTo("") != 0 && activity.phonePrefixSpinner.getSelectedItem() != null && ((TaggedLabel)activity.phonePrefixSpinner.getSelectedItem()).text == null) {
			activity.showToast(activity.getString(R.string.settings_choose_prefix));
			return;
		}
		
		// The temporary place is optional, but once a temporary country with a nonzero id is
		// chosen its region must be too. For example, country id 5 with region id 0 is rejected
		// with the region toast.
		if (activity.tempCountrySpinner.getSelectedItem() != null && ((CountryItem)activity.tempCountrySpinner.getSelectedItem()).id != 0
				&& activity.tempProvinceSpinner.getSelectedItem() != null && ((RegionItem)activity.tempProvinceSpinner.getSelectedItem()).id == 0) {
			activity.showToast(activity.getString(R.string.settings_choose_region));
			return;
		}
		
		// Question and answer must be both empty or both filled; the two checks name whichever one
		// is missing.
		if (activity.helpQuestionEditText.getText().toString().isEmpty() && !activity.helpAnswerEditText.getText().toString().isEmpty()) {
			activity.showToast(activity.getString(R.string.settings_help_question_cannot_be_empty));
			return;
		}
		
		if (!activity.helpQuestionEditText.getText().toString().isEmpty() && activity.helpAnswerEditText.getText().toString().isEmpty()) {
			activity.showToast(activity.getString(R.string.settings_help_answer_cannot_be_empty));
			return;
		}
				
		ProfileUpdateRequest req = new ProfileUpdateRequest();
		// Birth year, country and province are read directly from the selected items; country and
		// province are sent as their toString text.
		req.birthyear = ((BirthyearItem)activity.birthYearSpinner.getSelectedItem()).year;	
		req.country = activity.countrySpinner.getSelectedItem().toString();
		req.province = activity.provinceSpinner.getSelectedItem().toString();
		// Position, temporary country and temporary province become "" when nothing or the id-0
		// placeholder is selected.
		if (activity.positionSpinner.getSelectedItem() == null || ((JobItem)activity.positionSpinner.getSelectedItem()).getId() == 0) {
			req.position = "";			
		} else {
			req.position = activity.positionSpinner.getSelectedItem().toString();
		}
		if (activity.tempCountrySpinner.getSelectedItem() == null || ((CountryItem)activity.tempCountrySpinner.getSelectedItem()).id == 0) {
			req.tmpCountry = "";
		} else {
			req.tmpCountry =activity.tempCountrySpinner.getSelectedItem().toString();
		}
		if (activity.tempProvinceSpinner.getSelectedItem() == null || ((RegionItem)activity.tempProvinceSpinner.getSelectedItem()).id == 0) {
			req.tmpProvince = "";
		} else {
			req.tmpProvince = activity.tempProvinceSpinner.getSelectedItem().toString();
		}			
		// A female selection sends FEMALE and a male one sends MALE.
		req.sex = activity.sexToggleButton.isFemaleSelected() ? "FEMALE" : "MALE";
		req.helpAnswer = activity.helpAnswerEditText.getText().toString();
		req.helpMail = activity.helpEmailEditText.getText().toString();
		req.helpQuestion = activity.helpQuestionEditText.getText().toString();
		req.login = activity.emailEditText.getText().toString();
		req.name = activity.nameEditText.getText().toString();
		req.phoneNumber = activity.phoneEditText.getText().toString();
		// The prefix sent is the item's tag, while its text only decides whether a prefix was
		// chosen; a null text sends "".
		if (activity.phonePrefixSpinner.getSelectedItem() == null || ((TaggedLabel)activity.phonePrefixSpinner.getSelectedItem()).text == null) {
			req.phonePrefix = "";
		} else {
			req.phonePrefix = ((TaggedLabel)activity.phonePrefixSpinner.getSelectedItem()).tag;
		}
		req.token = UserPrefs.getToken(activity);					
		new UserDataUpdateRequest(activity, req, activity.saveCallback).execute();
	}

}
