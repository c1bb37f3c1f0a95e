/*
 * Shows one of the user's items. onCreate injects the annotated views, reads the item id and the
 * only_view flag, and requests the item with a photo size based on the screen width; the response
 * goes to itemCallback. onResume attaches the steal listener and re-enables the edit button, which
 * onEditClick disables before opening EditItemActivity with request code 1. A RESULT_OK for
 * request code 1, 2 or 3 marks this screen's own result as OK and repeats the item request.
 */
package com.lanverex;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.lanverex.api.UserItemDetailRequest;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.response.ItemResponse;
import com.lanverex.api.request.ItemPhotoRequest;
import com.lanverex.util.UserPrefs;
import com.lanverex.widgets.DetailsView;

public class UserItemActivity extends DefaultActivity {
	
	@InjectView(R.id.useritemImage) ImageView image;
	@InjectView(R.id.useritemEdit) Button edit;
	@InjectView(R.id.useritemSteal) Button steal;
	@InjectView(R.id.useritemDetailsview) DetailsView details;
	@InjectView(R.id.useritemButtons) LinearLayout buttons;
	@InjectView(R.id.useritemScroll) ScrollView scroll;
	@InjectView(R.id.useritemProgress) ProgressBar progress;
	@InjectView(R.id.useritemType) TextView type;
	@InjectView(R.id.useritemSubtype) TextView subtype;
	@InjectView(R.id.useritemBrand) TextView brand;
	@InjectView(R.id.useritemModel) TextView model;
	@InjectView(R.id.useritemAd) FrameLayout ad;
	
	/**
	 * onlyView comes from the "only_view" extra and defaults to false.
	 */
	boolean onlyView = false,
			editable;
	
	String itemName;
	
	String photo;
	
	AdView adView;
	
	int itemId;
	
	/**
	 * The screen width in pixels followed by "x", for example "720x", reused by every reload.
	 */
	String photoSize;
	
	ApiCallback<ItemPhotoRequest, ItemResponse> itemCallback = new ItemLoadCallback(this);
	
	View.OnClickListener stealClickListener = new StealClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_useritem);
		// This must come after setContentView, because the injector looks the views up in the
		// inflated layout; a missing view fails here.
		ButterKnife.inject(this);
		
		// get optimal image size
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		int imageForcedSize = (int) (0.5F * screenWidth);
		photoSize = screenWidth + "x";
		
		// prepare arguments
		Bundle args = getIntent().getExtras();
		itemId = args.getInt("item_id");
		onlyView = args.getBoolean("only_view", false);
		
		// load item
		ItemPhotoRequest itemRequest = new ItemPhotoRequest();
		itemRequest.token = UserPrefs.getToken(this);
		itemRequest.itemId = itemId;
		itemRequest.photo_size = photoSize;
		// The response handling for this request lives in itemCallback.
		new UserItemDetailRequest(this, itemRequest, itemCallback).execute();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (adView != null)
			adView.resume();
		
		// handle stealClickListener
		steal.setOnClickListener(stealClickListener);
		// Re-enabling on every resume makes the button usable again after returning from the edit
		// screen, whatever result it gave.
		edit.setEnabled(true);
	}
	
	@Override
	protected void onPause() {
		if (adView != null)
			adView.pause();
		
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		if (adView != null)
			adView.destroy();
		
		super.onDestroy();
	}

	@OnClick(R.id.useritemEdit)
	public void onEditClick() {
		// Disabled right away so that a second tap cannot open another edit screen before this one
		// starts.
		edit.setEnabled(false);
		
		Intent intent = new Intent(this, EditItemActivity.class);
		intent.putExtra("item_id", itemId);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 1, 2 and 3 are handled the same way: report a change to the caller and reload with
		// the same request that onCreate sends.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
				case 1:
					setResult(RESULT_OK);
					
					// reload item
					ItemPhotoRequest itemRequest = new ItemPhotoRequest();
					itemRequest.token = UserPrefs.getToken(this);
					itemRequest.itemId = itemId;
					itemRequest.photo_size = photoSize;
					new UserItemDetailRequest(this, itemRequest, itemCallback).execute();
					break;
				case 2:
					setResult(RESULT_OK);
					
					// reload item
					itemRequest = new ItemPhotoRequest();
					itemRequest.token = UserPrefs.getToken(this);
					itemRequest.itemId = itemId;
					itemRequest.photo_size = photoSize;
					new UserItemDetailRequest(this, itemRequest, itemCallback).execute();
					break;
				case 3:
					setResult(RESULT_OK);
					
					// reload item
					itemRequest = new ItemPhotoRequest();
					itemRequest.token = UserPrefs.getToken(this);
					itemRequest.itemId = itemId;
					itemRequest.photo_size = photoSize;
					new UserItemDetailRequest(this, itemRequest, itemCallback).execute();
					break;
			}
	}
}
