/*
 * Item click listener for the check item list, wired through the view injector. Each tap becomes a
 * call to onListItemClick with the row's adapter position.
 */
package com.lanverex;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes only the tapped position to the activity; the view and id are ignored.
 */
class CheckItemListClickListener implements AdapterView.OnItemClickListener {
  final CheckItemListActivity$$ViewInjector injector;
  final CheckItemListActivity activity;

  CheckItemListClickListener(CheckItemListActivity$$ViewInjector injector, CheckItemListActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onListItemClick(position);
  }
}
