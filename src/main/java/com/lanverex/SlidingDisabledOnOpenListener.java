/*
 * Turns off sliding of the right menu once the menu this listener watches has opened;
 * SlidingEnabledOnCloseListener turns it back on.
 */
package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class SlidingDisabledOnOpenListener implements SlidingMenu.OnOpenedListener
{
  final MainActivity activity;

  SlidingDisabledOnOpenListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onOpened()
  {
    activity.rightMenu.setSlidingEnabled(false);
  }
}
