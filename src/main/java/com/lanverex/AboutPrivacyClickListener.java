package com.lanverex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Callback for click on link
 */
class AboutPrivacyClickListener extends DebouncingOnClickListener
{
  final AboutActivity$$ViewInjector injector;
  final AboutActivity activity;

  /**
   * Constructor
   * @param injector
   * @param activity
     */
  AboutPrivacyClickListener(AboutActivity$$ViewInjector injector, AboutActivity activity)
  {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * Callback for click on link
   * @param view
   */
  @Override
  public void doClick(View view)
  {
    // The debouncing base class forwards a tap here and drops further taps that arrive before the
    // next main-loop pass.
    activity.onAboutPrivacyClick();
  }
}
