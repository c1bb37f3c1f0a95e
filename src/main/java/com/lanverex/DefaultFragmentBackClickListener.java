/*
 * Click listener that makes a view act as the back key by calling onBackPressed on its
 * DefaultFragmentActivity.
 */
package com.lanverex;

import android.view.View;

class DefaultFragmentBackClickListener implements View.OnClickListener {
  final DefaultFragmentActivity activity;

  DefaultFragmentBackClickListener(final DefaultFragmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }

}
