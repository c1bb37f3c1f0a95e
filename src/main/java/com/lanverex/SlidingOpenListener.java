package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.o;

/**
 * Menu callback that re-enables sliding of the left menu
 */
class SlidingOpenListener implements o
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
  public void a()
  {
    // Sets back to true the flag that SecondaryMenuOpenListener sets to false.
    activity.leftMenu.setSlidingEnabled(true);
  }
}
