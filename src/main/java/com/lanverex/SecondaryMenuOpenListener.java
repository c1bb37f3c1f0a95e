package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.q;

/**
 * Callback for blocking sliding of the left menu
 */
class SecondaryMenuOpenListener implements q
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
  public void a()
  {
    // Blocks sliding of the left menu, as SlidingDisabledOnOpenListener does for the right one.
    activity.leftMenu.setSlidingEnabled(false);
  }
}
