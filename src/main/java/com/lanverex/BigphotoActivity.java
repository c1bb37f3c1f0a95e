/*
 * Shows an item's photos full screen in a view pager. It builds an ItemSizeRequest from the stored
 * token, the item id passed in the starting intent and the screen size, then runs
 * UserItemPhotoRequest with a PhotosLoadCallback for the reply.
 */
package com.lanverex;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.lanverex.api.UserItemPhotoRequest;
import com.lanverex.api.request.ItemSizeRequest;
import com.lanverex.util.DisplayUtils;
import com.lanverex.util.ScreenTracker;
import com.lanverex.util.UserPrefs;
import com.lanverex.viewpager.PhotoPagerAdapter;

public class BigphotoActivity extends SherlockFragmentActivity {
	final public String itemIdExtraKey = "item_id";
	PhotoPagerAdapter pagerAdapter;
	
	@InjectView(R.id.bigPhotoViewpager) ViewPager viewPager; 
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigphoto);
        ScreenTracker.trackScreen(this);
        ButterKnife.inject(this);
        
        // The pager gets its adapter before any photos are requested; the adapter receives the
        // support fragment manager for its pages.
        this.pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        
        viewPager.setAdapter(this.pagerAdapter);
        
        Bundle extras = getIntent().getExtras();
        
        ItemSizeRequest userItemRequest = new ItemSizeRequest(); 
        userItemRequest.token = UserPrefs.getToken(this);
        // Bundle.getInt returns 0 when the item_id extra is absent.
        userItemRequest.item_id = extras.getInt(itemIdExtraKey);
        userItemRequest.photo_size = DisplayUtils.getScreenSize(this);
        
        new UserItemPhotoRequest(this, userItemRequest, new PhotosLoadCallback(this)).execute();
    }

}
