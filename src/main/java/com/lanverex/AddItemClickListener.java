package com.lanverex;

import android.content.Intent;
import android.view.View;

/**
 * Callback for click on create new user's model button in left menu
 */
class AddItemClickListener implements View.OnClickListener
{
  final MainActivity activity;

  AddItemClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Start new activity for creating user's model
   * @param v
   */
  @Override
  public void onClick(View v)
  {
    // The button is detached until reset. Request code 3 identifies this result in MainActivity's
    // onActivityResult.
    activity.plusButton.setOnClickListener(null);
    Intent intent = new Intent(activity, AdditemActivity.class);
    activity.startActivityForResult(intent, MainActivity.ITEM_ADDED);
  }
}
