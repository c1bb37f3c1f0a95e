/*
 * Shows the user's own items: onCreate works out a 120 dp photo size, requests the items with the
 * stored token and that size, and hands the response to privacyCallback.
 */
package com.lanverex;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lanverex.adapters.PrivacyAdapter;
import com.lanverex.api.UserItemsRequest;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.response.ItemListResponse;
import com.lanverex.api.request.PhotoSizeRequest;
import com.lanverex.util.UserPrefs;

public class PrivacyActivity extends DefaultActivity  
{
	ListView privacyList;
	PrivacyAdapter privacyAdapter;
	RelativeLayout progressLayout;
	String photoSize;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy);  

		// 120 dp in pixels, truncated to int; at a density of 2.0 this is 240, giving "240x240".
		int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
		photoSize = px+"x"+px;
		
		privacyAdapter = new PrivacyAdapter(this, new RatingVoteSubmitter(this));
		privacyList = (ListView)findViewById(R.id.privacyList);
		privacyList.setOnItemClickListener(itemClickListener);
		
		progressLayout = (RelativeLayout)findViewById(R.id.privacyProgress);
		
		PhotoSizeRequest request = new PhotoSizeRequest();
		request.token = UserPrefs.getToken(PrivacyActivity.this);
		request.photo_size = photoSize;
		
		UserItemsRequest rq = new UserItemsRequest(PrivacyActivity.this, request, privacyCallback);
		rq.execute();
	}
	
	ApiCallback<PhotoSizeRequest, ItemListResponse> privacyCallback = new PrivacyLoadCallback(this);	
	
	/**
	 * Created during construction, so it already exists when onCreate sets it on the list.
	 */
	AdapterView.OnItemClickListener itemClickListener = new PrivacyItemClickListener(this);
}
