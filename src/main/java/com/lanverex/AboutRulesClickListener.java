/*
 * Relays a tap to the held AboutActivity's onAboutRulesClick; ButterKnife's debouncing base class
 * calls doClick only for taps it does not filter out as rapid repeats.
 */
package com.lanverex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutRulesClickListener extends DebouncingOnClickListener {

  final AboutActivity$$ViewInjector injector;
  final AboutActivity activity;

  AboutRulesClickListener(AboutActivity$$ViewInjector injector, AboutActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    activity.onAboutRulesClick();
  }
}
