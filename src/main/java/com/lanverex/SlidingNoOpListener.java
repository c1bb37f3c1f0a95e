package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.n;

/**
 * Right menu closing callback: nothing to do when it starts to close
 */
class SlidingNoOpListener implements n
{
  final MainActivity activity;

  SlidingNoOpListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void a()
  {
  }
}
