/*
 * Hosts the main screen: a swipe-to-refresh news feed between a left user menu and a right
 * sport-type menu, both SlidingMenu instances attached in onCreate. onCreate builds the views,
 * then fires the first feed request from the current filter fields, followed by the user-profile
 * request. Their results come back through the callback objects held in fields. Every callback and
 * listener field is a separate class given this activity, created during construction, so each one
 * already exists when onCreate and onResume wire it up. Results from child screens arrive in
 * onActivityResult, which reloads the feed or the profile, or opens a newly added item.
 */
package com.lanverex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lanverex.adapters.FilterOptionAdapter;
import com.lanverex.adapters.NewsFeedAdapter;
import com.lanverex.adapters.SportTypeAdapter;
import com.lanverex.api.NewsfeedRequest;
import com.lanverex.api.UserDataRequest;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.response.FeedResponse;
import com.lanverex.api.response.StealDetailsResponse;
import com.lanverex.api.response.SimpleResponse;
import com.lanverex.api.response.UserProfileResponse;
import com.lanverex.api.request.PhotoRequest;
import com.lanverex.api.request.StatsRequest;
import com.lanverex.api.request.TokenBodyRequest;
import com.lanverex.api.request.TokenOnlyRequest;
import com.lanverex.util.DisplayUtils;
import com.lanverex.util.GoogleSignInHelper;
import com.lanverex.util.ScreenTracker;
import com.lanverex.util.UserPrefs;

public class MainActivity extends SherlockFragmentActivity
{
	/**
	 * Request codes that onActivityResult dispatches on; any other code, and any result other than
	 * RESULT_OK, is ignored there.
	 */
	static final int FEED_CHANGED = 1;
	static final int AVATAR_CHANGED = 2;
	static final int ITEM_ADDED = 3;
	
	boolean loading;
	
	/* ACTIONBAR */
	ImageButton userMenuButton;
	ImageButton sportMenuButton;
	
	/* LEFT MENU */
	SlidingMenu leftMenu;
	LinearLayout userMenuBackground;
	RelativeLayout logoutLayout; // logout
	ImageButton plusButton;
	ImageButton lockButton;
	ImageButton flagButton;
	LinearLayout settingsLayout; // settings
	RelativeLayout reportLayout; // report
	RelativeLayout aboutLayout; // about
	RelativeLayout lightLayout;
	RelativeLayout checkitemLayout; // check item
	
	ImageView avatarView;
	TextView usernameView;
	
	/* CENTER */
	SwipeRefreshLayout swipeRefresh;
	LinearLayout newsfeedFilterLayout;
	TextView newsfeedFilterName;
	ListView newsfeedList;
	TextView emptyView;
	
	/* RIGHT MENU */
	SlidingMenu rightMenu;
	ListView sportTypesList;
	
	/* ADAPTERS */
	FilterOptionAdapter filterAdapter;
	SportTypeAdapter sportTypesAdapter;
	NewsFeedAdapter newsfeedAdapter;
	
	/* MISC */
	GoogleApiClient googleApiClient;
	
	int sportIconPressed = R.drawable.sport0_pressed;
	int sportIcon = R.drawable.sport0;
	
	/**
	 * The filter state is copied into every StatsRequest, both in onCreate and after
	 * FEED_CHANGED. A change only takes effect with the next request that is built.
	 */
	public String sportType = "ALL";
	public String period = null;
	public boolean friends = false;
	public String region = null;
	/**
	 * Set once in onCreate from DisplayUtils.getInnerSize and copied into every feed request as
	 * photo_size, so a feed built before onCreate would carry null.
	 */
	String photoSize;
	AlertDialog dialog;
	
	/**
	 * Order matters here: views are looked up only after setContentView, and usermenuBg is looked
	 * up only after leftMenu.setMenu has inflated sliding_left_usermenu into the window.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		ScreenTracker.trackScreen(this);
		
		// The client connects at once; connectionFailedListener is declared further down but is
		// already set, because field initializers run when the activity is constructed, before
		// onCreate.
		googleApiClient = GoogleSignInHelper.buildGoogleApiClient(this, this, connectionFailedListener);
        googleApiClient.connect();
        
        photoSize = DisplayUtils.getInnerSize(this);
        
        this.getSupportActionBar().setDisplayShowHomeEnabled(false);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
		this.getSupportActionBar().setDisplayShowCustomEnabled(true);
		
		// The inflated actionbar_main view takes the place of the home icon and title that the
		// calls above hide.
		View view = getLayoutInflater().inflate(R.layout.actionbar_main, null);
		this.getSupportActionBar().setCustomView(view);
		
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		this.getSupportActionBar().setDisplayShowHomeEnabled(false);
		
		setContentView(R.layout.activity_main);

		swipeRefresh = (SwipeRefreshLayout)findViewById(R.id.mainSwiperefresh);
		swipeRefresh.setOnRefreshListener(refreshListener);
		// setColorScheme takes color resource ids, and the refresh indicator uses these four.
		swipeRefresh.setColorScheme(R.color.swipe_1, R.color.swipe_2, R.color.swipe_3, R.color.swipe_4);
		
		/* CONFIGURE SIDING MENUS */
		leftMenu = new SlidingMenu(this);
		leftMenu.setMode(SlidingMenu.LEFT);
        leftMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // A behind offset of 100 pixels keeps that much of the main screen visible beside the open
        // left menu, while the right menu's offset of 0 lets it cover the full width.
        leftMenu.setBehindOffset(100);
        leftMenu.setFadeDegree(0.35f);
        
        // SLIDING_WINDOW slides the whole window, action bar included; the right menu below uses
        // SLIDING_CONTENT, so only the content under the action bar moves for it.
        leftMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
        leftMenu.setMenu(R.layout.sliding_left_usermenu);
        
        leftMenu.setOnOpenListener(new MenuOpenedIconListener(this));
        leftMenu.setOnCloseListener(new MenuClosedIconListener(this));     
        
        leftMenu.setOnOpenedListener(new SlidingDisabledOnOpenListener(this));
        leftMenu.setOnClosedListener(new SlidingEnabledOnCloseListener(this));
        
        userMenuBackground = (LinearLayout)findViewById(R.id.usermenuBg);
        
        // The side_bg bitmap is tiled in both directions so it fills the user menu background at
        // any size.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.side_bg);
    	BitmapDrawable bd = new BitmapDrawable(bmp);
    	bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    	userMenuBackground.setBackgroundDrawable(bd);
        
		rightMenu = new SlidingMenu(this);
		rightMenu.setMode(SlidingMenu.RIGHT);
		rightMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		rightMenu.setBehindOffset(0);
		rightMenu.setFadeDegree(0.35f);
		
		rightMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        rightMenu.setMenu(R.layout.sliding_right_sporttypes);
        
        rightMenu.setOnOpenedListener(new SecondaryMenuOpenListener(this));
        rightMenu.setOnClosedListener(new SlidingOpenListener(this));
        
		rightMenu.setOnOpenListener(new SlidingOpenNoOpListener(this));
		rightMenu.setOnCloseListener(new SlidingNoOpListener(this));
		
		/* BIND MENU TOGGLE BUTTONS */
		userMenuButton = (ImageButton)findViewById(R.id.actionbarUsermenu);
		userMenuButton.setOnClickListener(new ToggleMenuClickListener(this));  
		
		sportMenuButton = (ImageButton)findViewById(R.id.actionbarSportmenu);
		sportMenuButton.setOnClickListener(new NavbarToggleClickListener(this));  
		
		/* BIND DATAMODELS TO VIEWS ON SIDING MOENUS */
		sportTypesAdapter = new SportTypeAdapter(this);
		sportTypesList = (ListView)findViewById(R.id.sporttypesList);
		sportTypesList.setAdapter(sportTypesAdapter);
		sportTypesList.setOnItemClickListener(sportTypeClickListener);   
		
		/* CONFIGURE NEWSFEED LISTVIEW */
		newsfeedList = (ListView)findViewById(R.id.mainNewsfeed);
		
		/* BIND USERMENU BUTTONS */
		reportLayout = (RelativeLayout)findViewById(R.id.usermenuReport);
		lightLayout = (RelativeLayout)findViewById(R.id.usermenuLight);
		plusButton = (ImageButton)findViewById(R.id.actionbarPlus);
		lockButton = (ImageButton)findViewById(R.id.actionbarLock);
		flagButton = (ImageButton)findViewById(R.id.actionbarFlag);
		settingsLayout = (LinearLayout)findViewById(R.id.usermenuSettings);
		usernameView = (TextView)findViewById(R.id.usermenuUsername);
		avatarView = (ImageView)findViewById(R.id.usermenuAvatar);
		checkitemLayout = (RelativeLayout)findViewById(R.id.usermenuCheckitem);
		aboutLayout = (RelativeLayout)findViewById(R.id.usermenuAbout);
		logoutLayout = (RelativeLayout)findViewById(R.id.usermenuLogout);
		newsfeedFilterLayout = (LinearLayout)findViewById(R.id.mainNewsfeedFilter);
		newsfeedFilterName = (TextView)findViewById(R.id.mainNewsfeedFiltername);
		
		/* BIND EMPTY TEXT VIEW */
		emptyView = (TextView)findViewById(R.id.mainNoitems);
		
		/* FIRE FEED REQUEST */
		StatsRequest request = new StatsRequest();
		request.region = region;
		request.type = sportType;
		request.period = period;
		request.friends = friends;
		request.token = UserPrefs.getToken(MainActivity.this);
		request.photo_size = photoSize;
		
		// The FeedResponse is handled by feedCallback, a NewsLoadCallback holding this activity.
		NewsfeedRequest rq = new NewsfeedRequest(MainActivity.this, request, feedCallback);
		rq.execute();   
		
		loadUserData();
	}
	
	/**
	 * Fetches the signed-in user's profile with the stored token, and userCallback takes the
	 * response. It runs once from onCreate and again after an AVATAR_CHANGED result, so the
	 * profile is fetched anew when the avatar changes.
	 */
	public void loadUserData()
	{
		TokenBodyRequest rq = new TokenBodyRequest();
		rq.token = UserPrefs.getToken(MainActivity.this);
		
		UserDataRequest usrRequest = new UserDataRequest(MainActivity.this, rq , userCallback);
		usrRequest.setSilent(true);
		usrRequest.execute();
	}
	
	/**
	 * Listeners are set on every resume; they are the same field instances each time, so repeated
	 * resumes only assign them again.
	 */
	protected void onResume()
	{
		super.onResume();
		
		reportLayout.setOnClickListener(reportClickListener);
		lightLayout.setOnClickListener(lightClickListener);
		plusButton.setOnClickListener(plusClickListener);
		lockButton.setOnClickListener(lockClickListener);		
		flagButton.setOnClickListener(flagClickListener);		
		settingsLayout.setOnClickListener(settingsClickListener);	
		checkitemLayout.setOnClickListener(checkitemClickListener);
		aboutLayout.setOnClickListener(aboutClickListener);	
		logoutLayout.setOnClickListener(logoutClickListener);			
		newsfeedFilterLayout.setOnClickListener(filterClickListener);
	}
	
	protected void onPause()
	{
		super.onPause();
	}
	
	/**
	 * Built during construction, before onCreate, and each one holds this activity.
	 */
	ApiCallback<StatsRequest, FeedResponse> feedCallback = new NewsLoadCallback(this);
	ApiCallback<TokenBodyRequest, UserProfileResponse> userCallback = new UserInfoCallback(this);	
	ApiCallback<PhotoRequest, StealDetailsResponse> randomItemCallback = new RandomItemCallback(this);			
	ApiCallback<TokenOnlyRequest, SimpleResponse> logoutCallback = new LogoutCallback(this);
	
	AdapterView.OnItemClickListener sportTypeClickListener = new CategoryItemClickListener(this);
	AdapterView.OnItemClickListener newsfeedItemClickListener = new FeedItemClickListener(this);
	
	android.view.View.OnClickListener reportClickListener = new ReportClickListener(this);
	android.view.View.OnClickListener checkitemClickListener = new RegisteredCheckItemClickListener(this);
	android.view.View.OnClickListener lightClickListener = new LightListClickListener(this);
	android.view.View.OnClickListener plusClickListener = new AddItemClickListener(this);
	android.view.View.OnClickListener flagClickListener = new UserItemsClickListener(this);
	android.view.View.OnClickListener settingsClickListener = new SettingsClickListener(this);
	android.view.View.OnClickListener lockClickListener = new PrivacyClickListener(this);
	android.view.View.OnClickListener aboutClickListener = new AboutClickListener(this);
	android.view.View.OnClickListener logoutClickListener = new LogoutClickListener(this);
	
	SwipeRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshListener(this);

	android.view.View.OnClickListener filterClickListener = new CategoryDialogOpenListener(this);
	
	DialogInterface.OnClickListener dialogClickListener = new CategorySelectListener(this);
	
	GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleConnectionFailedListener(this);	
	
	/**
	 * Does not call super.onBackPressed, so the back key never finishes this activity.
	 */
	public void onBackPressed() 
	{
		// Back is ignored on the main screen
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// A cancelled or failed child screen changes nothing here.
		if(resultCode == RESULT_OK)
		{
			switch(requestCode)
			{
			case FEED_CHANGED:
				
				// Same request shape as in onCreate; the response goes through feedCallback again.
				StatsRequest request = new StatsRequest();
				request.region = region;
				request.type = sportType;
				request.period = period;
				request.friends = friends;
				request.token = UserPrefs.getToken(MainActivity.this);
				request.photo_size = photoSize;
				
				NewsfeedRequest rq = new NewsfeedRequest(MainActivity.this, request, feedCallback);
				rq.execute();
				
				break;				
			case AVATAR_CHANGED:
				
				loadUserData();
				
				break;
			case ITEM_ADDED:

				// The returning screen must put the new id in the created_item_id extra; getInt
				// returns 0 when that key is absent.
				Bundle extras = data.getExtras();
				
				Intent i = new Intent(MainActivity.this, UserItemActivity.class);
				i.putExtra("item_id", extras.getInt("created_item_id"));
				// Opened with FEED_CHANGED so that an OK result from the item screen reloads
				// the feed.
				startActivityForResult(i, FEED_CHANGED);
				
				break;
			default:
				break;
			}
		}
	}
}
