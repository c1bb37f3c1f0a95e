/*
 * doClick is what DebouncingOnClickListener calls from its own onClick. Here it only runs
 * onTermsAndPrivacyConditionsClick on the Register1OauthActivity passed in together with its
 * injector, and any screen change happens inside that method.
 */
package com.lanverex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to Register1OauthActivity.onTermsAndPrivacyConditionsClick.
 */
class Register1OauthTermsClickListener extends DebouncingOnClickListener {

  final Register1OauthActivity$$ViewInjector injector;
  final Register1OauthActivity activity;

  Register1OauthTermsClickListener(Register1OauthActivity$$ViewInjector injector, Register1OauthActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    activity.onTermsAndPrivacyConditionsClick();
  }
}
