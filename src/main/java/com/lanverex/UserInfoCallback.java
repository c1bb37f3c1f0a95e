/*
 * Fills the user name and avatar on MainActivity from a successful profile response. After that it
 * opens the item whose id came in the gcm_item_id extra of the launching intent. Failed responses,
 * start events and no-connection events are ignored.
 */
package com.lanverex;

import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanverex.application.LanverexApplication;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.TokenBodyRequest;
import com.lanverex.api.response.UserProfileResponse;

/**
 * Callback for user profile request
 */
class UserInfoCallback implements ApiCallback<TokenBodyRequest, UserProfileResponse>
{
  final MainActivity activity;

  UserInfoCallback(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Callback when response has downloaded
   * @param requestContext
   * @param response
   */
  @Override
  public void onResponse(ApiRequestContext<TokenBodyRequest, UserProfileResponse> requestContext, UserProfileResponse response)
  {
    if (response.isOk())
    {
      activity.usernameView.setText(response.name);
      // The avatar is loaded only for a non-empty URL, so a null or empty value leaves the view's
      // current image as it is.
      if (response.avatar != null && response.avatar.compareTo("") != 0)
      {
        ImageLoader.getInstance().displayImage(response.avatar, activity.avatarView, LanverexApplication.createDisplayOptions());
      }
      // An extra with value 0 counts as absent. Removing the extra after starting the item screen
      // keeps a later profile response on the same intent from opening the item again.
      if (activity.getIntent().hasExtra("gcm_item_id") && activity.getIntent().getIntExtra("gcm_item_id", 0) != 0)
      {
        Intent item = new Intent(activity, UserItemActivity.class);
        item.putExtra("item_id", activity.getIntent().getIntExtra("gcm_item_id", 0));
        activity.startActivityForResult(item, MainActivity.FEED_CHANGED);
        activity.getIntent().removeExtra("gcm_item_id");
      }
    }
  }

  /**
   * Callback when start request
   * @param requestContext
   */
  @Override
  public void onStart(ApiRequestContext<TokenBodyRequest, UserProfileResponse> requestContext)
  {
  }

  /**
   * Callback when device disconnect from internet
   * @param requestContext
   */
  @Override
  public void onNoConnection(ApiRequestContext<TokenBodyRequest, UserProfileResponse> requestContext)
  {
  }
}
