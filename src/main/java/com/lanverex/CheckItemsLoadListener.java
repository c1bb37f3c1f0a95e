/*
 * Receives the result of a device search and fills CheckItemListActivity's list, writing straight
 * into that activity's adapter, list and alert fields. An ok response gets a new CheckItemAdapter
 * holding the returned items. An empty result or a non-ok response shows the alert view.
 */
package com.lanverex;

import android.view.View;

import com.lanverex.adapters.CheckItemAdapter;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.DeviceRequest;
import com.lanverex.api.response.SearchUnregisteredResponse;

class CheckItemsLoadListener implements ApiCallback<DeviceRequest, SearchUnregisteredResponse> {

  final CheckItemListActivity activity;

  CheckItemsLoadListener(final CheckItemListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRequestStarted(ApiRequestContext<DeviceRequest, SearchUnregisteredResponse> context) {

  }

  @Override
  public void onResult(ApiRequestContext<DeviceRequest, SearchUnregisteredResponse> context, SearchUnregisteredResponse response) {
    if (response.isOk()) {
      // A new adapter is built for each result, so a repeated search replaces the shown rows
      // instead of adding to them.
      activity.listAdapter = new CheckItemAdapter(activity);
      activity.listAdapter.addItems(response.getItems());
      activity.list.setAdapter(activity.listAdapter);
      if (response.getItems().size() == 0) {
        activity.alert.setVisibility(View.VISIBLE);
      }
    } else {
      activity.alert.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onRequestFailed(ApiRequestContext<DeviceRequest, SearchUnregisteredResponse> context) {
  }
}
