package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.p;

/**
 * Left menu opening callback
 */
class MenuOpenedIconListener implements p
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
  public void a()
  {
    // Shows the pressed icon. MenuClosedIconListener puts the plain navbarmenu icon back.
    activity.userMenuButton.setImageResource(R.drawable.navbarmenu_pressed);
  }
}
