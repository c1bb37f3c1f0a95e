/*
 * Shows the details of one reported item. onCreate reads the item id from the launching intent,
 * binds the views and requests the details with a photo size based on the screen width; the
 * response goes to itemCallback. Click and editor listeners are attached in onResume, so they are
 * in place whenever the screen is in the foreground. showComments renders the comments, and
 * formatDate converts their timestamps to local time. A RESULT_OK from a child screen for request
 * code 1 updates the title from the returned brand and model, then repeats the details request.
 */
package com.lanverex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanverex.api.StealDetailsRequest;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.response.Comment;
import com.lanverex.api.response.CommentsResponse;
import com.lanverex.api.response.ContactResponse;
import com.lanverex.api.response.HistoryEntry;
import com.lanverex.api.response.MonitorResponse;
import com.lanverex.api.response.StealDetailsResponse;
import com.lanverex.api.request.CommentRequest;
import com.lanverex.api.request.ItemImageRequest;
import com.lanverex.api.request.ItemRequest;
import com.lanverex.api.request.MonitorRequest;
import com.lanverex.application.LanverexApplication;
import com.lanverex.util.UserPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class StealDetailsActivity extends DefaultActivity {
	
	TextView title,
			commentsCount,
			printedCount,
			favsCount,
			viewsCount,
			hint;
	
	/**
	 * Taken from the "item_id" extra, which defaults to 0 if absent; onActivityResult reuses it
	 * when reloading.
	 */
	int itemId;
	
	LinearLayout historyLayout,
				eventDetailsLayout,
				contactDetailsLayout,
				itemDetailsLayout,
				statisticsLayout,
				commentsList,
				commentingLayout;
	
	RelativeLayout monitorLayout;
	
	EditText commentInput;
	
	ScrollView scrollView;
	
	ProgressBar progressBar;
	
	Button cancelButton,
			shareButton,
			editButton,
			addCommentButton;
	
	CheckBox monitorCheckbox;
	
	ImageView photo;
	
	ArrayList<HistoryEntry> comments;
	
	View separator;
	
	/**
	 * Taken from the "just_report" extra, default false; when true, back press ends the screen
	 * with RESULT_OK instead of the default back handling.
	 */
	boolean justReport;
	
	AdView adView;
	
	FrameLayout adContainer;
	
	StealDetailsResponse details;
	
	/**
	 * Photo size sent with every details request: the screen width in pixels followed by "x" with
	 * no height, so a 1080-pixel-wide display gives "1080x". It is built once in onCreate and
	 * reused for reloads.
	 */
	String photoSize;
	
	/**
	 * Each listener and callback is created once, holding this activity; the listeners are
	 * attached in onResume and the callbacks are passed to requests.
	 */
	View.OnClickListener addCommentClickListener = new CommentSubmitListener(this);
	
	View.OnClickListener editClickListener = new EditItemListener(this);
	
	View.OnClickListener contactClickListener = new ContactDialogListener(this);
	
	View.OnClickListener historyClickListener = new HistoryListDialogListener(this);
	
	View.OnClickListener eventClickListener = new EventDialogListener(this);
	
	View.OnClickListener itemClickListener = new ViewItemListener(this);
	
	View.OnClickListener shareClickListener = new ShareListener(this);
	
	View.OnClickListener monitorClickListener = new MonitorToggleListener(this);
	
	View.OnClickListener cancelClickListener = new CancelDialogListener(this);
	
	ApiCallback<ItemRequest, ContactResponse> cancelCallback = new CancelDetailsCallback(this);
	
	ApiCallback<ItemImageRequest, StealDetailsResponse> itemCallback = new StealDetailsLoadCallback(this);
	
	ApiCallback<CommentRequest, CommentsResponse> historyCallback = new CommentAddCallback(this);
	
	ApiCallback<MonitorRequest, MonitorResponse> monitorCallback = new MonitorToggleCallback(this);
	
	TextView.OnEditorActionListener commentEditorActionListener = new EditorDoneListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_stealdetails);
		
		// determine appropriate photo size
		float screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		float photoWidth = (float) 0.5 * screenWidth;
		// The int cast drops any fractional part of the float width before it becomes part of the
		// size string.
		photoSize = (int) screenWidth + "x";

		// get item id
		Bundle args = getIntent().getExtras();
		// The launching intent must carry extras, because getExtras() is dereferenced directly
		// here.
		itemId = args.getInt("item_id");
		
		// get just report
		justReport = args.getBoolean("just_report", false);
		
		// connect UI elements
		progressBar = (ProgressBar) findViewById(R.id.stealdetailsProgress);
		scrollView = (ScrollView) findViewById(R.id.stealdetailsContainer);
		title = (TextView) findViewById(R.id.stealdetailsItemtitle);
		commentsCount = (TextView) findViewById(R.id.stealdetailsComments);
		printedCount = (TextView) findViewById(R.id.stealdetailsPrinted);
		favsCount = (TextView) findViewById(R.id.stealdetailsFavs);
		viewsCount = (TextView) findViewById(R.id.stealdetailsViews);
		photo = (ImageView) findViewById(R.id.stealdetailsPhoto);
		commentsList = (LinearLayout) findViewById(R.id.stealdetailsCommentslist);
		commentInput = (EditText) findViewById(R.id.stealdetailsComment);
		commentingLayout = (LinearLayout) findViewById(R.id.stealdetailsCommenting);
		
		historyLayout = (LinearLayout) findViewById(R.id.stealdetailsHistory);
		eventDetailsLayout = (LinearLayout) findViewById(R.id.stealdetailsEventdetails);
		contactDetailsLayout = (LinearLayout) findViewById(R.id.stealdetailsContactdetails);
		itemDetailsLayout = (LinearLayout) findViewById(R.id.stealdetailsItemdetails);
		statisticsLayout = (LinearLayout) findViewById(R.id.stealdetailsStatistics);
		
		hint = (TextView) findViewById(R.id.stealdetailsHint);
		monitorLayout = (RelativeLayout) findViewById(R.id.stealdetailsMonitor);
		monitorCheckbox = (CheckBox) findViewById(R.id.stealdetailsMonitorChb);
		
		separator = findViewById(R.id.stealdetailsSeparator);
		
		cancelButton = (Button) findViewById(R.id.stealdetailsCancel);
		shareButton = (Button) findViewById(R.id.stealdetailsShare);
		editButton = (Button) findViewById(R.id.stealdetailsEdit);
		addCommentButton = (Button) findViewById(R.id.stealdetailsAddcomment);
		
		adContainer = (FrameLayout) findViewById(R.id.stealdetailsAd);
		
		// get steal details
		ItemImageRequest reportRequest = new ItemImageRequest();
		reportRequest.item_id = itemId;
		reportRequest.photo_size = photoSize;
		reportRequest.token = UserPrefs.getToken(this);
		// Response handling lives in itemCallback, which receives the result of this request.
		new StealDetailsRequest(this, reportRequest, itemCallback).execute();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Every lifecycle hook checks adView for null before forwarding the call.
		if (adView != null)
			adView.resume();
		
		// handle keyboard done button click
		commentInput.setOnEditorActionListener(commentEditorActionListener);
		
		// set click listeners
		historyLayout.setOnClickListener(historyClickListener);
		eventDetailsLayout.setOnClickListener(eventClickListener);
		contactDetailsLayout.setOnClickListener(contactClickListener);
		itemDetailsLayout.setOnClickListener(itemClickListener);
		
		monitorLayout.setOnClickListener(monitorClickListener);
		
		cancelButton.setOnClickListener(cancelClickListener);
		shareButton.setOnClickListener(shareClickListener);
		editButton.setOnClickListener(editClickListener);
		addCommentButton.setOnClickListener(addCommentClickListener);
	}
	
	@Override
	protected void onPause() {
		// The ad is paused before super.onPause, and in onDestroy it is destroyed before
		// super.onDestroy.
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

	/**
	 * Rebuilds the comment list from scratch. Existing rows are removed first, so calling it again
	 * does not duplicate entries. Each comment gets an inflated row with its user name, local date
	 * and text, plus an avatar loaded through the shared ImageLoader when the avatar URL is
	 * non-empty.
	 */
	public void showComments(ArrayList<Comment> comments) {
		LayoutInflater inflater = LayoutInflater.from(this);
		
		commentsList.removeAllViews();
		
		for (Comment comment : comments) {
			// The row is inflated with a null parent, so its layout params are only settled when
			// addView attaches it.
			LinearLayout commentLayout = (LinearLayout) inflater.inflate(R.layout.adapter_comment, null);
			
			TextView login = (TextView) commentLayout.findViewById(R.id.commentLogin);
			TextView date = (TextView) commentLayout.findViewById(R.id.commentDate);
			TextView text = (TextView) commentLayout.findViewById(R.id.commentText);
			ImageView avatar = (ImageView) commentLayout.findViewById(R.id.commentAvatar);
			
			login.setText(comment.username);
			date.setText(formatDate(comment.date));
			text.setText(comment.text);
			// A row whose avatar is null or empty keeps the image view's default content.
			if (comment.avatar != null && comment.avatar.compareTo("") != 0)
				ImageLoader.getInstance().displayImage(comment.avatar, avatar, LanverexApplication.createDisplayOptions());
				
			commentsList.addView(commentLayout);
		}
	}

	/**
	 * Converts a server timestamp to local time. Everything from the first dot (the fractional
	 * seconds) is dropped, the rest is parsed as UTC, and the result is reformatted as "yyyy-MM-dd
	 * HH:mm" in the device's default zone. For example, a value ending "T18:30:00.500" shows 19:30
	 * on a device at UTC+1. On a parse failure the stack trace is printed and an empty string is
	 * returned.
	 */
	public String formatDate(String date) {
		// split takes a regex, so the dot is escaped; if the string has no dot, parts[0] is the
		// whole string.
		String[] parts = date.split("\\.");
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		formatter.setTimeZone(TimeZone.getDefault());
		String formattedDate = "";
		try {
			formattedDate = formatter.format(dateFormat.parse(parts[0]));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return formattedDate;
	}
	
	@Override
	public void onBackPressed() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    	// Hiding the keyboard only needs some attached view's window token; the comments counter
    	// supplies it.
    	imm.hideSoftInputFromWindow(commentsCount.getWindowToken(), 0);
    	// With justReport set, the caller receives RESULT_OK on back; otherwise the default back
    	// handling runs and no result is set here.
    	if (justReport) {
    		setResult(RESULT_OK);
			finish();
    	} else
    		super.onBackPressed();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK)
			switch (requestCode) {
				// For request code 1, this screen first passes RESULT_OK up to its own caller. The
				// returned brand and model appear in the title at once, before the reload
				// finishes; a missing extra would show as "null" through string concatenation.
				case 1:
					setResult(RESULT_OK);

					String brand = data.getStringExtra("brand");
					String model = data.getStringExtra("model");
					
					title.setText(brand + " " + model);
					
					// reload item
					ItemImageRequest reportRequest = new ItemImageRequest();
					reportRequest.item_id = itemId;
					reportRequest.photo_size = photoSize;
					reportRequest.token = UserPrefs.getToken(this);
					// This is the same request that onCreate sends, reusing the stored item id and
					// photo size.
					new StealDetailsRequest(this, reportRequest, itemCallback).execute();
					
					break;
			}
	}
}
