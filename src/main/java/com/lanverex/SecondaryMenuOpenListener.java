package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Callback for blocking sliding of the left menu
 */
class SecondaryMenuOpenListener implements SlidingMenu.OnOpenedListener
{
  final MainActivity activity;

  /**
   * Constructor
   * @param activity caller activity
   */
  SecondaryMenuOpenListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Disable sliding of the left menu
   */
  @Override
  public void onOpened()
  {
    // Blocks sliding of the left menu, as SlidingDisabledOnOpenListener does for the right one.
    activity.leftMenu.setSlidingEnabled(false);
  }
}
