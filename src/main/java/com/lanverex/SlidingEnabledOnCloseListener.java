package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Menu callback that re-enables sliding of the right menu
 */
class SlidingEnabledOnCloseListener implements SlidingMenu.OnClosedListener
{
  final MainActivity activity;

  /**
   * Constructor
   * @param activity caller activity
   */
  SlidingEnabledOnCloseListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Enable sliding of the right menu
   */
  @Override
  public void onClosed()
  {
    // Sets back to true the same flag that SlidingDisabledOnOpenListener sets to false.
    activity.rightMenu.setSlidingEnabled(true);
  }
}
