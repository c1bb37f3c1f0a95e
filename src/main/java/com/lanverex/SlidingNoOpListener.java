/*
 * An OnCloseListener whose onClose does nothing, so the start of closing changes no menu state.
 */
package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Right menu closing callback: nothing to do when it starts to close
 */
class SlidingNoOpListener implements SlidingMenu.OnCloseListener
{
  final MainActivity activity;

  SlidingNoOpListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClose()
  {
  }
}
