/*
 * Forwards a click on the user menu button to the main activity's left menu, which opens or closes
 * it.
 */
package com.lanverex;

import android.view.View;

/**
 * Callback for click on the user menu button
 */
class ToggleMenuClickListener implements View.OnClickListener
{
  /**
   * The activity whose leftMenu is toggled on every click.
   */
  final MainActivity activity;

  /**
   * Constructor
   * @param activity caller activity
   */
  ToggleMenuClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Toggle the left user menu. Its own listeners switch the button's icon.
   * @param v
   */
  @Override
  public void onClick(View v)
  {
    activity.leftMenu.toggle();
  }
}
