/*
 * Lists the user's items. onCreate wires the list's item-click listener, builds a square thumbnail
 * size from 120 dp and requests the list, whose response goes to itemsCallback. A RESULT_OK for
 * request code 783 passes RESULT_OK on to the caller and fetches the list again with the same
 * size.
 */
package com.lanverex;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanverex.adapters.UserItemAdapter;
import com.lanverex.api.UserItemsRequest;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.response.ItemListResponse;
import com.lanverex.api.request.PhotoSizeRequest;
import com.lanverex.util.UserPrefs;

public class UserItemsActivity extends DefaultActivity {

	ListView listView;
	
	UserItemAdapter adapter;
	
	String photoSize;
	
	ApiCallback<PhotoSizeRequest, ItemListResponse> itemsCallback = new ItemsLoadCallback(this);
	
	AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_useritems);
		
		// connect UI elements
		listView = (ListView) findViewById(R.id.useritemsList);
		listView.setOnItemClickListener(itemClickListener);
		
		// Determine size of images
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
		// 120 dp converts to pixels using the display density: at density 2.0 it is 240, giving
		// "240x240". The int cast drops any fraction.
		photoSize = padding + "x" + padding; 
		
		// prepare request body
		PhotoSizeRequest listRequest = new PhotoSizeRequest();
		listRequest.token = UserPrefs.getToken(this);
		listRequest.photo_size = photoSize;
		
		// load item list
		new UserItemsRequest(this, listRequest, itemsCallback).execute();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			// Only request code 783 triggers a reload; other codes and non-OK results are ignored.
			case 783:
				setResult(RESULT_OK);
				
				// reload item list
				PhotoSizeRequest listRequest = new PhotoSizeRequest();
				listRequest.token = UserPrefs.getToken(this);
				listRequest.photo_size = photoSize;
				new UserItemsRequest(this, listRequest, itemsCallback).execute();
				break;
			}
	}
}
