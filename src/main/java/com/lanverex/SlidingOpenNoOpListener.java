/*
 * An OnOpenListener whose onOpen does nothing, so the start of opening changes no menu state; the
 * MainActivity reference is only stored.
 */
package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Right menu opening callback: nothing to do when it starts to open
 */
class SlidingOpenNoOpListener implements SlidingMenu.OnOpenListener
{
  final MainActivity activity;

  SlidingOpenNoOpListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onOpen()
  {
  }
}
