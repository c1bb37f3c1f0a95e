package com.lanverex;

import android.view.View;

/**
 * Callback for click on current category
 */
class NavbarToggleClickListener implements View.OnClickListener
{
  final MainActivity activity;

  /**
   * Constructor
   * @param activity caller activity
   */
  NavbarToggleClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Toggle categories menu
   * @param v
   */
  @Override
  public void onClick(View v)
  {
    // activity.loading holds whether the pressed icon is shown, and each click flips the flag and
    // the icon together. CategoryItemClickListener resets it to false.
    if (activity.loading)
    {
      activity.loading = false;
      activity.sportMenuButton.setImageResource(activity.sportIcon);
    }
    else
    {
      activity.loading = true;
      activity.sportMenuButton.setImageResource(activity.sportIconPressed);
    }
    activity.rightMenu.toggle();
  }
}
