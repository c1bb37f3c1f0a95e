package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.n;

/**
 * Callback for closing left menu
 */
class MenuClosedIconListener implements n
{
  final MainActivity activity;

  /**
   * Constructor
   * @param activity caller activity
   */
  MenuClosedIconListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * When menu closed update icon
   */
  @Override
  public void a()
  {
    // Restores the plain icon that MenuOpenedIconListener replaced with the pressed one.
    activity.userMenuButton.setImageResource(R.drawable.navbarmenu);
  }
}
