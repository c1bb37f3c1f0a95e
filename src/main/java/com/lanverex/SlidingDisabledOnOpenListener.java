package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.q;

class SlidingDisabledOnOpenListener implements q
{
  final MainActivity activity;

  SlidingDisabledOnOpenListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void a()
  {
    // Turns off sliding of the right menu. SlidingEnabledOnCloseListener turns it back on.
    activity.rightMenu.setSlidingEnabled(false);
  }
}
