package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Left menu opening callback
 */
class MenuOpenedIconListener implements SlidingMenu.OnOpenListener
{
  final MainActivity activity;

  /**
   * Constructor
   * @param activity caller activity
   */
  MenuOpenedIconListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Update icon with active image
   */
  @Override
  public void onOpen()
  {
    // Shows the pressed icon. MenuClosedIconListener puts the plain navbarmenu icon back.
    activity.userMenuButton.setImageResource(R.drawable.navbarmenu_pressed);
  }
}
