/*
 * Completes registration for an account that already has a token. start passes the token as an
 * intent extra, and onCreate fills the country, region and birth-year spinners. onNextClick
 * validates the form, then sends a ProfileUpdateRequest carrying that token through
 * UserDataUpdateRequest, whose result goes to Register1OauthLoginCallback. There are no email or
 * password fields to check.
 */
package com.lanverex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lanverex.adapters.BirthyearAdapter;
import com.lanverex.adapters.BirthyearItem;
import com.lanverex.adapters.CountrySpinnerAdapter;
import com.lanverex.adapters.RegionAdapter;
import com.lanverex.api.UserDataUpdateRequest;
import com.lanverex.api.response.CountryItem;
import com.lanverex.api.response.RegionItem;
import com.lanverex.api.request.ProfileUpdateRequest;
import com.lanverex.widgets.SexToggleButton;

public class Register1OauthActivity extends DefaultActivity
{
	CountrySpinnerAdapter countryAdapter;
	RegionAdapter regionAdapter;
	BirthyearAdapter birthyearAdapter;
	
	@InjectView(R.id.register1Country) Spinner country;
	@InjectView(R.id.register1Province) Spinner region;
	
	@InjectView(R.id.register1Birthyear) Spinner birthyear;

	@InjectView(R.id.register1Sex) SexToggleButton sex;
	
	@InjectView(R.id.register1Name) EditText name;
	
	@InjectView(R.id.register1Conditions) CheckBox conditions;
	
	/**
	 * Opens this screen with the token that onNextClick later reads back from the "token" extra.
	 */
	public static void start(Activity from, String token)
	{
		Intent intent = new Intent(from, Register1OauthActivity.class);
		intent.putExtra("token", token);
		
		from.startActivity(intent);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register1_oauth);        

		ButterKnife.inject(this);
		
		countryAdapter = new CountrySpinnerAdapter(this, false);
		
		country.setAdapter(countryAdapter);
		country.setOnItemSelectedListener(countryListener);
		
		regionAdapter = new RegionAdapter(this);
		
		region.setAdapter(regionAdapter);
		// Regions are first loaded for the country selected once the adapter is set.
		regionAdapter.loadRegions((CountryItem)country.getSelectedItem());
		
		birthyearAdapter = new BirthyearAdapter(this);
		
		birthyear.setAdapter(birthyearAdapter);			
	}
	
	AdapterView.OnItemSelectedListener countryListener = new Register1OauthSpinnerListener(this);	
	
	@OnClick(R.id.register1TermsAndPrivacyConditions) public void onTermsAndPrivacyConditionsClick()
	{
		startActivity(new Intent(this, AboutActivity.class));
	}
	
	/**
	 * Stops at the first failed check and shows its toast. An entry with id or year 0 counts as
	 * not chosen, and a null selection skips that check.
	 */
	@OnClick(R.id.register1Next) public void onNextClick()
	{
		if(country.getSelectedItem() != null && ((CountryItem)country.getSelectedItem()).id == 0L)
		{
			showToast(getString(R.string.register1_choose_country));
		}
		else if(region.getSelectedItem() != null && ((RegionItem)region.getSelectedItem()).id == 0L)
		{
			showToast(getString(R.string.register1_choose_region));
		}
		else if(birthyear.getSelectedItem() != null && ((BirthyearItem)birthyear.getSelectedItem()).year == 0)
		{
			showToast(getString(R.string.register1_choose_birthyear));			
		}
		else if(conditions.isChecked() == false)
		{
			showToast(getString(R.string.register1_accept_conditions));				
		}
		else
		{
			ProfileUpdateRequest request = new ProfileUpdateRequest();
			
			request.name = name.getText().toString();
			// Sent as the selected items' toString text.
			request.country = country.getSelectedItem().toString();
			request.province = region.getSelectedItem().toString();
			request.birthyear = ((BirthyearItem)birthyear.getSelectedItem()).year;
			// Any choice other than female is sent as MALE.
			request.sex = sex.isFemaleSelected() ? "FEMALE" : "MALE";
			
			// The token comes from the extra that start put on the intent.
			Bundle extras = getIntent().getExtras();
			
			request.token = extras.getString("token");
			
	        UserDataUpdateRequest rq = new UserDataUpdateRequest(this, request, new Register1OauthLoginCallback(this));
	        rq.execute();
		}
	}
}
