/*
 * Handles the reply to a PhotoRequest made from MainActivity: an OK reply carries one item id, and
 * UserItemActivity is opened for it. The start and no-connection hooks are empty, so neither
 * progress nor a lost connection is reported through this callback.
 */
package com.lanverex;

import android.content.Intent;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.PhotoRequest;
import com.lanverex.api.response.StealDetailsResponse;

/**
 * Callback for response with an item id
 */
class RandomItemCallback implements ApiCallback<PhotoRequest, StealDetailsResponse>
{
  /**
   * The screen that sent the request, used as the Context that starts the item screen.
   */
  final MainActivity activity;

  RandomItemCallback(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Open activity with the returned item
   * @param requestContext
   * @param response
   */
  @Override
  public void onResponse(ApiRequestContext<PhotoRequest, StealDetailsResponse> requestContext, StealDetailsResponse response)
  {
    // A non-OK response does nothing and shows no message. The item screen is started without a
    // request code, so no result comes back to MainActivity.
    if (response.isOk())
    {
      Intent item = new Intent(activity, UserItemActivity.class);
      // The id goes under the same item_id key that the feed uses when it opens UserItemActivity.
      item.putExtra("item_id", response.item_id);
      // Started from MainActivity, so the item screen goes on top of it and Back returns to the
      // main screen.
      activity.startActivity(item);
    }
  }

  /**
   * When request starts
   * @param requestContext
   */
  @Override
  public void onStart(ApiRequestContext<PhotoRequest, StealDetailsResponse> requestContext)
  {
  }

  /**
   * When connection with internet disconnected
   * @param requestContext
   */
  @Override
  public void onNoConnection(ApiRequestContext<PhotoRequest, StealDetailsResponse> requestContext)
  {
  }
}
