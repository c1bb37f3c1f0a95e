/*
 * Fills StealDetailsActivity from a loaded item; a reply that is not ok changes nothing. It stores
 * the response as details and the history as comments, which ShareListener, ViewItemListener and
 * HistoryListDialogListener read. It then fills the title, counters, checkbox, comments and photo,
 * hides the controls that don't apply to an owner or a non-owner, and attaches a flash listener to
 * each counter.
 */
package com.lanverex;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.ItemImageRequest;
import com.lanverex.api.response.StealDetailsResponse;
import com.lanverex.application.LanverexApplication;
import com.lanverex.util.AdHelper;
import com.lanverex.util.StringUtils;

class StealDetailsLoadCallback implements ApiCallback<ItemImageRequest, StealDetailsResponse> {
	
	final StealDetailsActivity activity;
	
	StealDetailsLoadCallback(StealDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart(ApiRequestContext<ItemImageRequest, StealDetailsResponse> ctx) {}
	
	@Override
	public void onFinish(ApiRequestContext<ItemImageRequest, StealDetailsResponse> ctx) {}

	@Override
	public void onResult(ApiRequestContext<ItemImageRequest, StealDetailsResponse> ctx,
			StealDetailsResponse resp) {
		if (resp.isOk()) {			
			
			// CREATE AD VIEW only once, so a reload keeps the banner that is already shown
			if (activity.adView == null) {
			activity.adView = new AdView(activity);
		    activity.adView.setAdSize(AdSize.SMART_BANNER);
		    // The ad unit is chosen by the item's type.
		    activity.adView.setAdUnitId(AdHelper.getAdString(activity, resp.item_type));
		    activity.adContainer.addView(activity.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			activity.adView.loadAd(adRequest);	
			}
			
			activity.details = resp;
			
			// Owners have the monitor row hidden, and non-owners lose edit, cancel and the
			// separator below. Visibility is only ever lowered here, so a later reload never shows
			// a hidden control again.
			if (resp.is_owner) {
				activity.monitorLayout.setVisibility(View.GONE);
			}
			
			// Brand and model are joined by one space before unescaping, so "Acme" and "X1" give
			// "Acme X1".
			activity.title.setText(StringUtils.unescapeQuotes(resp.brand_name + " " + resp.model_name));
			
			activity.commentsCount.setText(String.valueOf(resp.comments_count));
			activity.printedCount.setText(String.valueOf(resp.prints_count));
			activity.favsCount.setText(String.valueOf(resp.monitored_count));
			activity.viewsCount.setText(String.valueOf(resp.views_count));
			activity.monitorCheckbox.setChecked(resp.monitored);
									
			activity.showComments(resp.getComments());
			
			// A null or empty main_photo shows the no_photo drawable and adds no tap listener.
			// Otherwise ImageLoader loads the image asynchronously and a tap goes to a
			// PhotoClickListener for itemId.
			if (resp.main_photo != null && resp.main_photo.compareTo("") != 0) {			
	        	ImageLoader.getInstance().displayImage(resp.main_photo, activity.photo, LanverexApplication.createDisplayOptions());
	        	activity.photo.setOnClickListener(new PhotoClickListener(activity, activity.itemId));
			} else {
				activity.photo.setImageResource(R.drawable.no_photo);
			}
			
			if (!resp.is_owner) {
				activity.editButton.setVisibility(View.GONE);
				activity.cancelButton.setVisibility(View.GONE);
				activity.separator.setVisibility(View.GONE);
			}
			
			// Progress is swapped for content only after every view above is filled.
			activity.progressBar.setVisibility(View.GONE);
			activity.scrollView.setVisibility(View.VISIBLE);
			
			// comments holds the history list, not the comments drawn above. Each counter's parent
			// must be a LinearLayout for the casts below, and each label is formatted with its
			// count from this response.
			activity.comments = resp.getHistory();
			
			((LinearLayout)activity.commentsCount.getParent()).setOnClickListener(new FlashTextListener(activity, 
                    activity.getString(R.string.steal_detials_comments, resp.comments_count), activity.hint, activity.statisticsLayout));
			((LinearLayout)activity.printedCount.getParent()).setOnClickListener(new FlashTextListener(activity, 
                    activity.getString(R.string.steal_detials_printed, resp.prints_count), activity.hint, activity.statisticsLayout));
			((LinearLayout)activity.favsCount.getParent()).setOnClickListener(new FlashTextListener(activity, 
                    activity.getString(R.string.steal_detials_symphatizes_look_for, resp.monitored_count), activity.hint, activity.statisticsLayout));
			((LinearLayout)activity.viewsCount.getParent()).setOnClickListener(new FlashTextListener(activity, 
                    activity.getString(R.string.steal_detials_views, resp.views_count), activity.hint, activity.statisticsLayout));
			
		}
	}

}
