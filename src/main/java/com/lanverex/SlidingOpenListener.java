/*
 * Runs after the right SlidingMenu has fully closed and turns sliding of MainActivity's leftMenu
 * back on. Until then the left menu cannot be dragged open while the right one is shown.
 */
package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Menu callback that re-enables sliding of the left menu
 */
class SlidingOpenListener implements SlidingMenu.OnClosedListener
{
  final MainActivity activity;

  /**
   * Constructor
   * @param activity caller activity
   */
  SlidingOpenListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Enable sliding of the left menu once the right menu has closed
   */
  @Override
  public void onClosed()
  {
    // Sets back to true the flag that SecondaryMenuOpenListener sets to false.
    activity.leftMenu.setSlidingEnabled(true);
  }
}
