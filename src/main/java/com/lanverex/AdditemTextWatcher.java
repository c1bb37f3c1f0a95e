/*
 * Text watcher for the add form's new-model field, built with the view injector and the activity.
 * Only onTextChanged does work.
 */
package com.lanverex;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each edit of the new-model field to onNewModelTextChanged; the before and after hooks
 * do nothing.
 */
class AdditemTextWatcher implements TextWatcher {

	final AdditemActivity$$ViewInjector injector;
	final AdditemActivity activity;

	AdditemTextWatcher(AdditemActivity$$ViewInjector injector, AdditemActivity activity) {
		this.injector = injector;
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// s is the whole field content after the edit, not just the inserted characters.
		activity.onNewModelTextChanged(s);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
