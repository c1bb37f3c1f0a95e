/*
 * Forwards each edit of a text field to AdditemActivity.onNewBrandTextChanged. It passes the whole
 * current text rather than just the changed range, and the before and after callbacks do nothing.
 */
package com.lanverex;

import android.text.Editable;
import android.text.TextWatcher;

class BrandTextWatcher implements TextWatcher {

	final AdditemActivity$$ViewInjector	injector;
	final AdditemActivity activity;
	
	BrandTextWatcher(AdditemActivity$$ViewInjector injector, AdditemActivity activity) {
		this.injector = injector;
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.onNewBrandTextChanged(s);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
	
}
