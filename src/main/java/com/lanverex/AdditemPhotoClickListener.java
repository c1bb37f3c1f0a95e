package com.lanverex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Callback for click on add device photo
 */
class AdditemPhotoClickListener extends DebouncingOnClickListener
{
  final AdditemActivity$$ViewInjector injector;
  final AdditemActivity activity;

  /**
   * Constructor
   * @param injector
   * @param activity
     */
  AdditemPhotoClickListener(AdditemActivity$$ViewInjector injector, AdditemActivity activity)
  {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * Add photo
   *
   * @param view
   */
  @Override
  public void doClick(View view)
  {
    // Rapid repeat taps are dropped by the debouncing base class, so one tap starts one photo
    // action.
    activity.onPhotoClick();
  }
}
