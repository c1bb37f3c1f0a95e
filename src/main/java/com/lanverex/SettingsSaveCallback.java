/*
 * Handles the reply to a profile update from SettingsActivity. On success it returns the typed
 * name under "username" with RESULT_OK, finishes, and hides the keyboard tied to the name field.
 * On failure it shows the response text as a long toast and the screen stays open.
 */
package com.lanverex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.ProfileUpdateRequest;
import com.lanverex.api.response.MessageResponse;

class SettingsSaveCallback implements ApiCallback<ProfileUpdateRequest, MessageResponse> {
	
	final SettingsActivity activity;
	
	SettingsSaveCallback(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart(ApiRequestContext<ProfileUpdateRequest, MessageResponse> ctx) {}
	
	@Override
	public void onFinish(ApiRequestContext<ProfileUpdateRequest, MessageResponse> ctx) {}

	@Override
	public void onResult(ApiRequestContext<ProfileUpdateRequest, MessageResponse> ctx,
			MessageResponse resp) {
		if (resp.isOk()) {
			Intent i = new Intent();
			// The name comes from the field, not the response, so the caller gets what the user
			// typed.
			i.putExtra("username", activity.nameEditText.getText().toString());
			activity.setResult(Activity.RESULT_OK, i);
			activity.finish();
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	    	imm.hideSoftInputFromWindow(activity.nameEditText.getWindowToken(), 0);
			
		} else {
		    Toast.makeText(activity, resp.toString(), Toast.LENGTH_LONG).show();
		}
	}
	
}
