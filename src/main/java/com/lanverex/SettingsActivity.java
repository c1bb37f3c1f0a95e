/*
 * Builds the settings form and then loads the profile into it. onCreate binds the views and gives
 * every spinner its adapter. It links each country spinner to its region spinner through a
 * SettingsCountryListener and wires the save and change-password buttons. Last, it sends a
 * UserDataRequest with the saved token, whose reply goes to loadCallback. Fields are
 * package-visible because the listener and callback classes read and fill them directly.
 */
package com.lanverex;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanverex.adapters.BirthyearAdapter;
import com.lanverex.adapters.CountrySpinnerAdapter;
import com.lanverex.adapters.PrefixAdapter;
import com.lanverex.adapters.RegionAdapter;
import com.lanverex.adapters.JobSpinnerAdapter;
import com.lanverex.api.UserDataRequest;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.request.ProfileUpdateRequest;
import com.lanverex.api.request.TokenBodyRequest;
import com.lanverex.api.response.CountryItem;
import com.lanverex.api.response.MessageResponse;
import com.lanverex.api.response.UserProfileResponse;
import com.lanverex.util.UserPrefs;
import com.lanverex.widgets.SexToggleButton;

/**
 * The user's profile. It is loaded into the form when the screen opens; SettingsSaveListener sends
 * the edited form.
 */
public class SettingsActivity extends DefaultActivity {

	EditText nameEditText, emailEditText, phoneEditText;
	EditText helpQuestionEditText, helpAnswerEditText, helpEmailEditText;
	/**
	 * Two country and region pairs: the main one and a second one filled from the profile's
	 * tmpCountry and tmpProvince, each with its own adapters and listener.
	 */
	Spinner countrySpinner, provinceSpinner, tempCountrySpinner, tempProvinceSpinner;
	Spinner birthYearSpinner, positionSpinner, phonePrefixSpinner;
	SexToggleButton sexToggleButton;

	CountrySpinnerAdapter countryAdapter, tempCountryAdapter;
	RegionAdapter provinceAdapter, tempProvinceAdapter;
	BirthyearAdapter birthyearAdapter;
	JobSpinnerAdapter positionAdapter;
	PrefixAdapter phonePrefixAdapter;
	/**
	 * Kept as fields so SettingsLoadCallback can call load after it selects a country from the
	 * profile.
	 */
	SettingsCountryListener countryListener, tempCountryListener;

	/**
	 * Both callbacks are created by field initializers, so they exist before onCreate sends the
	 * load request.
	 */
	ApiCallback<ProfileUpdateRequest, MessageResponse> saveCallback = new SettingsSaveCallback(this);
	ApiCallback<TokenBodyRequest, UserProfileResponse> loadCallback = new SettingsLoadCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		nameEditText = (EditText) findViewById(R.id.settingsName);
		emailEditText = (EditText) findViewById(R.id.settingsEmail);
		phoneEditText = (EditText) findViewById(R.id.settingsPhone);
		helpQuestionEditText = (EditText) findViewById(R.id.settingsHelpQuestion);
		helpAnswerEditText = (EditText) findViewById(R.id.settingsHelpAnswer);
		helpEmailEditText = (EditText) findViewById(R.id.settingsHelpEmail);
		sexToggleButton = (SexToggleButton) findViewById(R.id.settingsSex);

		countrySpinner = (Spinner) findViewById(R.id.settingsCountry);
		provinceSpinner = (Spinner) findViewById(R.id.settingsProvince);
		countryAdapter = new CountrySpinnerAdapter(this, false);
		provinceAdapter = new RegionAdapter(this);
		countrySpinner.setAdapter(countryAdapter);
		countryListener = new SettingsCountryListener(provinceSpinner, provinceAdapter);
		// The regions of the country selected by default are loaded before the listener is
		// attached. load remembers that country, so when the spinner later reports the same item
		// the regions are not reloaded.
		countryListener.load((CountryItem) countrySpinner.getSelectedItem());
		countrySpinner.setOnItemSelectedListener(countryListener);

		tempCountrySpinner = (Spinner) findViewById(R.id.settingsTmpCountry);
		tempProvinceSpinner = (Spinner) findViewById(R.id.settingsTmpProvince);
		tempCountryAdapter = new CountrySpinnerAdapter(this, false);
		tempProvinceAdapter = new RegionAdapter(this);
		tempCountrySpinner.setAdapter(tempCountryAdapter);
		tempCountryListener = new SettingsCountryListener(tempProvinceSpinner, tempProvinceAdapter);
		// Same order for the second pair.
		tempCountryListener.load((CountryItem) tempCountrySpinner.getSelectedItem());
		tempCountrySpinner.setOnItemSelectedListener(tempCountryListener);

		birthYearSpinner = (Spinner) findViewById(R.id.settingsBirthyear);
		birthyearAdapter = new BirthyearAdapter(this);
		birthYearSpinner.setAdapter(birthyearAdapter);

		positionSpinner = (Spinner) findViewById(R.id.settingsPosition);
		positionAdapter = new JobSpinnerAdapter(this);
		positionSpinner.setAdapter(positionAdapter);

		phonePrefixSpinner = (Spinner) findViewById(R.id.settingsPhonePrefix);
		phonePrefixAdapter = new PrefixAdapter(this);
		phonePrefixSpinner.setAdapter(phonePrefixAdapter);

		// Save sends the edited form through SettingsSaveListener, which reads the fields set
		// above.
		findViewById(R.id.settingsSave).setOnClickListener(new SettingsSaveListener(this));
		findViewById(R.id.settingsChangePassword).setOnClickListener(new ChangePasswordListener(this));

		// The profile request goes out last, after every adapter exists, because
		// SettingsLoadCallback selects values in all of them.
		TokenBodyRequest request = new TokenBodyRequest();
		request.token = UserPrefs.getToken(this);
		UserDataRequest rq = new UserDataRequest(this, request, loadCallback);
		rq.setShowProgress(true);
		rq.execute();
	}
}
