package com.lanverex;

import android.app.AlertDialog;
import android.view.View;

import com.lanverex.adapters.FilterOptionAdapter;

/**
 * Callback for click on current category in right menu
 */
class CategoryDialogOpenListener implements View.OnClickListener
{
  final MainActivity activity;

  /**
   * Constructor
   * @param activity caller activity
   */
  CategoryDialogOpenListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Show list of categories
   * @param v
   */
  @Override
  public void onClick(View v)
  {
    // A fresh adapter is built each time. CategorySelectListener looks up the choice in
    // activity.filterAdapter by index, so it must be this adapter. The dialog is kept so that the
    // selection can dismiss it.
    activity.filterAdapter = new FilterOptionAdapter(activity);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setAdapter(activity.filterAdapter, activity.dialogClickListener);
    activity.dialog = builder.create();
    activity.dialog.show();
  }
}
