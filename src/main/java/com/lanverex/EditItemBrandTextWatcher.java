/*
 * Links the edit form's new-brand field to the activity, so it can react while the user types.
 * EditItemClickListener later sends this text in place of the spinner's brand.
 */
package com.lanverex;

import android.text.Editable;
import android.text.TextWatcher;

class EditItemBrandTextWatcher implements TextWatcher {
  final EditItemActivity$$ViewInjector injector;
  final EditItemActivity activity;

  EditItemBrandTextWatcher(EditItemActivity$$ViewInjector injector, EditItemActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * Runs on every edit and receives the whole current text, not just the changed range. The other
   * two callbacks do nothing.
   */
  @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
    activity.onNewBrandTextChanged(text);
  }

  @Override public void afterTextChanged(Editable editable) {
  }

  @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }
}
