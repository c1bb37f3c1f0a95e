/*
 * Runs the first registration step with email and password: onCreate binds the views through
 * ButterKnife and fills the country, region and birth-year spinners. onNextClick checks the form
 * in a fixed order and shows one toast for the first check that fails. When every check passes it
 * builds a RegistrationRequest from the form and sends it with Register1Request, whose result goes
 * to Register1LoginCallback.
 */
package com.lanverex;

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
import com.lanverex.api.Register1Request;
import com.lanverex.api.response.CountryItem;
import com.lanverex.api.response.RegionItem;
import com.lanverex.api.request.RegistrationRequest;
import com.lanverex.widgets.SexToggleButton;

public class Register1Activity extends DefaultActivity
{
	CountrySpinnerAdapter countryAdapter;
	RegionAdapter regionAdapter;
	BirthyearAdapter birthyearAdapter;
	
	@InjectView(R.id.register1Country) Spinner country;
	@InjectView(R.id.register1Province) Spinner region;
	
	@InjectView(R.id.register1Birthyear) Spinner birthyear;

	@InjectView(R.id.register1Sex) SexToggleButton sex;
	
	@InjectView(R.id.register1Name) EditText name;
	
	@InjectView(R.id.register1Email) EditText email;
	@InjectView(R.id.register1Repeatemail) EditText repeatEmail;
	
	@InjectView(R.id.register1Password) EditText password;
	@InjectView(R.id.register1Repeatpassword) EditText repeatPassword;
	
	@InjectView(R.id.register1Conditions) CheckBox conditions;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register1);        

		// Must follow setContentView so the bound views exist; every @InjectView field is null
		// before this call.
		ButterKnife.inject(this);
		
		countryAdapter = new CountrySpinnerAdapter(this, false);
		
		country.setAdapter(countryAdapter);
		country.setOnItemSelectedListener(countryListener);
		
		regionAdapter = new RegionAdapter(this);
		
		region.setAdapter(regionAdapter);
		// Regions are first loaded for whatever country the spinner holds right after its adapter
		// is set.
		regionAdapter.loadRegions((CountryItem)country.getSelectedItem());
		
		birthyearAdapter = new BirthyearAdapter(this);
		
		birthyear.setAdapter(birthyearAdapter);			
	}
	
	AdapterView.OnItemSelectedListener countryListener = new Register1SpinnerListener(this);	
	
	@OnClick(R.id.register1TermsAndPrivacyConditions) public void onTermsAndPrivacyConditionsClick()
	{
		startActivity(new Intent(this, AboutActivity.class));
	}
	
	@OnClick(R.id.register1Next) public void onNextClick()
	{
		if(!password.getText().toString().equals(repeatPassword.getText().toString()))
		{
			showToast(getString(R.string.register1_password_must_be_same));
		}
		else if(!email.getText().toString().toLowerCase().equals(repeatEmail.getText().toString().toLowerCase()))
		{
			showToast(getString(R.string.register1_emails_must_be_same));
		}
		else if(country.getSelectedItem() != null && ((CountryItem)country.getSelectedItem()).id == 0L)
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
			RegistrationRequest request = new RegistrationRequest();
			
			request.name = name.getText().toString();
			// Country and province are sent as the selected items' toString text, not as their
			// ids.
			request.country = country.getSelectedItem().toString();
			request.province = region.getSelectedItem().toString();
			request.birthyear = ((BirthyearItem)birthyear.getSelectedItem()).year;
			// Only the female choice gives FEMALE; anything else is sent as MALE.
			request.sex = sex.isFemaleSelected() ? "FEMALE" : "MALE";
			// The email is sent as typed, not lower-cased; the repeat fields serve only the checks
			// above.
			request.mail = email.getText().toString();
			request.password = password.getText().toString();			
			
	        Register1Request rq = new Register1Request(this, request, new Register1LoginCallback(this));
	        rq.execute();
		}
	}
}
