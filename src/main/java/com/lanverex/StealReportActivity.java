/*
 * Collects a theft report for one item. onCreate binds the form, attaches the date, time,
 * default-contact and submit listeners, and shows the photo from the "photo" extra or a
 * placeholder. loadProfile asks for the user's data and tags the shared profile callback with a
 * mode before each request. validateInput decides whether the form may be submitted and shows a
 * message for the first missing field. A RESULT_OK for request code 1 closes this screen and
 * passes RESULT_OK on to the caller.
 */
package com.lanverex;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanverex.adapters.PrefixAdapter;
import com.lanverex.api.UserDataRequest;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.response.ActionResponse;
import com.lanverex.api.request.StolenReportRequest;
import com.lanverex.api.request.TokenBodyRequest;
import com.lanverex.application.LanverexApplication;
import com.lanverex.util.KeyboardUtils;
import com.lanverex.util.UserPrefs;

public class StealReportActivity extends DefaultFragmentActivity {

	ImageView photo;
	
	Button dateButton, 
			timeButton,
			reportButton,
			defaultPhoneButton,
			defaultEmailButton;
	
	/**
	 * The picked date and time parts; validateInput refuses the form until both dateSet and
	 * timeSet are true.
	 */
	int year,
		month,
		day,
		hour,
		minute;
	
	boolean dateSet,
			timeSet;
	
	EditText city,
			description,
			email,
			phone;
	
	String profileEmail = null,
			profilePhone = null,
			phonePrefix = null;
	
	Spinner phonePrefixSpinner;
	
	View.OnClickListener timeClickListener = new ReportTimePickerListener(this);
	
	View.OnClickListener defaultPhoneClickListener = new ReportPhoneListener(this);
	
	View.OnClickListener defaultEmailClickListener = new ReportEmailListener(this);
	
	View.OnClickListener reportClickListener = new SubmitReportListener(this);
	
	ApiCallback<StolenReportRequest, ActionResponse> reportCallback = new ReportSubmitCallback(this);

	View.OnClickListener dateClickListener = new DatePickerClickListener(this);
	
	DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);
	
	TimePickerDialog.OnTimeSetListener timeSetListener = new TimeSetListener(this);
	
	PrefixAdapter phonePrefixAdapter;
	
	int itemId;

	AbstractProfileCallback profileCallback = new ProfileLoadCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_stealreport);
		
		photo = (ImageView) findViewById(R.id.stealreportPhoto);
		
		// time picker
		timeButton = (Button) findViewById(R.id.stealreportTime);
		timeButton.setOnClickListener(timeClickListener);
		
		// date picker
		dateButton = (Button) findViewById(R.id.stealreportDate);
		dateButton.setOnClickListener(dateClickListener);
		
		// report details
		city = (EditText) findViewById(R.id.stealreportCity);
		description = (EditText) findViewById(R.id.stealreportDescription);
		email = (EditText) findViewById(R.id.stealreportEmail);
		phone = (EditText) findViewById(R.id.stealreportPhone);
		
		phonePrefixAdapter = new PrefixAdapter(this);
		phonePrefixSpinner = (Spinner) findViewById(R.id.stealreportPhonePrefix);
		phonePrefixSpinner.setAdapter(phonePrefixAdapter);
		
		// recover arguments
		Bundle args = getIntent().getExtras();
		
		// photo
		if (args.getString("photo") != null && args.getString("photo").compareTo("") != 0)
			ImageLoader.getInstance().displayImage(args.getString("photo"), photo, LanverexApplication.createDisplayOptions());
		else
			photo.setImageResource(R.drawable.no_photo);
		
		// item id
		itemId = args.getInt("item_id");
		
		reportButton = (Button) findViewById(R.id.stealreportReport);
		reportButton.setOnClickListener(reportClickListener);
		
		defaultPhoneButton = (Button) findViewById(R.id.stealreportDefaultphone);
		defaultPhoneButton.setOnClickListener(defaultPhoneClickListener);
		
		defaultEmailButton = (Button) findViewById(R.id.stealreportDefaultemail);
		defaultEmailButton.setOnClickListener(defaultEmailClickListener);
		
	}
	
	
	/**
	 * The mode is stored on the single shared profile callback before the request goes out. A
	 * second call made before the first response arrives overwrites the mode that the earlier
	 * response will see.
	 */
	public void loadProfile(int mode) {
		profileCallback.setMode(mode);
		TokenBodyRequest profileRequest = new TokenBodyRequest();
		profileRequest.token = UserPrefs.getToken(this);
		new UserDataRequest(this, profileRequest, profileCallback).execute();
	}

	/**
	 * Checks fields in a fixed order and shows a toast only for the first failure: date, then time
	 * (both use the same message), then city, then description. An empty string fails, but
	 * whitespace-only text passes because nothing is trimmed.
	 */
	public boolean validateInput() {
		boolean result = true;
		
		if (!dateSet) {
			showToast(getString(R.string.steal_report_date_and_hour_must_be_filled_in));
			result = false;
		} else if (!timeSet) {
			showToast(getString(R.string.steal_report_date_and_hour_must_be_filled_in));
			result = false;
		} else if (city.getText().toString().compareTo("") == 0) {
			showToast(getString(R.string.steal_report_city_must_be_filled_in));
			result = false;
		} else if (description.getText().toString().compareTo("") == 0) {
			showToast(getString(R.string.steal_report_description_must_be_filled_in));
			result = false;
		}
		
		return result;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK)
			switch (requestCode) {
				// Request code 1 with RESULT_OK finishes the form and passes RESULT_OK on to
				// whoever opened it.
				case 1:
					setResult(RESULT_OK);
					finish();
					
					break;
			}
	}
	
	@Override
	public void onBackPressed() {
		// super runs first, so the keyboard is hidden after the default back handling has started.
		super.onBackPressed();
		KeyboardUtils.hideKeyboard(this, city);
	}
}
