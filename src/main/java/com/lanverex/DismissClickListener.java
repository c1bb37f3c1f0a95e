/*
 * Dialog button listener that only dismisses the dialog it is attached to. onClick does not use
 * the stored activity.
 */
package com.lanverex;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

  final CheckItemListActivity activity;

  DismissClickListener(final CheckItemListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

}
