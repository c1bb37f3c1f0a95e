/*
 * Click listener that calls the DefaultActivity's onBackPressed, so a view click acts like the
 * back key.
 */
package com.lanverex;

import android.view.View;

class DefaultBackClickListener implements View.OnClickListener {
  final DefaultActivity activity;

  DefaultBackClickListener(final DefaultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }

}
