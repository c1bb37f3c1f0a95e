package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.p;

/**
 * Right menu opening callback: nothing to do when it starts to open
 */
class SlidingCloseNoOpListener implements p
{
  final MainActivity activity;

  SlidingCloseNoOpListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void a()
  {
  }
}
