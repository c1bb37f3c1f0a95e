package com.lanverex;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Callback for closing left menu
 */
class MenuClosedIconListener implements SlidingMenu.OnCloseListener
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
  public void onClose()
  {
    // Restores the plain icon that MenuOpenedIconListener replaced with the pressed one.
    activity.userMenuButton.setImageResource(R.drawable.navbarmenu);
  }
}
