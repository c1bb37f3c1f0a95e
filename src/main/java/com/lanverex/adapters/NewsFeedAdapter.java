/*
 * Renders a mixed feed of NewsItem and AdItem entries, inflating a separate layout for each kind.
 * getView records in viewTypes which kind each returned view was built for, true for news and
 * false for ads, and reuses a recycled view only when its recorded kind matches the current item.
 * News rows get an unescaped title, a date converted from UTC to local time by formatDateTime, and
 * either a loaded image or a placeholder drawable. Ad rows get only an image.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanverex.R;
import com.lanverex.api.response.AdItem;
import com.lanverex.api.response.FeedItem;
import com.lanverex.api.response.NewsItem;
import com.lanverex.application.LanverexApplication;
import com.lanverex.util.StringUtils;
import com.lanverex.widgets.AspectRatioImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * News feed list adapter.
 *
 * This class contains 2 types of view (advertisement and article).
 * Each inflated view is remembered with its type, so a recycled view
 * of the other type is not reused and a new view is inflated instead.
 */

public class NewsFeedAdapter extends ArrayAdapter<FeedItem> {
	/**
	 * Maps each view this adapter has returned to its kind. Entries are added or overwritten on
	 * every getView call and never removed.
	 */
	HashMap<View, Boolean> viewTypes = new HashMap<View, Boolean>();

	/**
	 * These are scratch references reassigned on every getView call, so they hold the child views
	 * of the row bound most recently, not per-row state.
	 */
	AspectRatioImageView imageView;
	TextView titleView;
	TextView dateView;

	public NewsFeedAdapter(Context context) {
		super(context, 0);
	}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			FeedItem item = getItem(position);

            if (item instanceof NewsItem) {
                NewsItem news = (NewsItem) item;


				// A new news layout is inflated when convertView is null, was never recorded, or
				// was recorded as an ad layout. Only a view recorded as true is reused.
				if (convertView == null) {
					view = inflateNewsView();
				} else {
                    if (!viewTypes.containsKey(convertView)) {
                        view = inflateNewsView();
                    } else {
                        if (viewTypes.get(convertView)) {
                            view = convertView;
                        } else {
                            view = inflateNewsView();
                        }
                    }
				}

                imageView = (AspectRatioImageView) view.findViewById(R.id.newsfeedImage);
				titleView = (TextView) view.findViewById(R.id.newsfeedTextview);
				titleView.setText(StringUtils.unescapeQuotes(news.name));

                dateView = (TextView) view.findViewById(R.id.newsfeedDatetime);
				// The string resource receives the local "yyyy-MM-dd HH:mm" text, or an empty
				// string if parsing failed.
				dateView.setText(getContext().getString(R.string.main_stealed_at, formatDateTime(news.date, news.time)));

                // Any non-null, non-empty img goes to the image loader. Only a null or empty value
                // shows the no_photo drawable.
                if (news.img != null && news.img.compareTo("") != 0 && (news.img.startsWith("http:") || news.img.startsWith("https:"))) {
                    ImageLoader.getInstance().displayImage(news.img, imageView, LanverexApplication.createDisplayOptions());
                } else {
                    if (news.img != null && news.img.compareTo("") != 0) {
                        ImageLoader.getInstance().displayImage(news.img, imageView, LanverexApplication.createDisplayOptions());
                    } else {
                        imageView.setImageResource(R.drawable.no_photo);
                    }
                }

                // Recording the kind after binding lets a later call know that this view holds the
                // news layout.
                viewTypes.put(view, true);
            } else if (item instanceof AdItem) {
                AdItem ad = (AdItem) item;

				// This mirrors the news case: only a view recorded as false is reused, and
				// anything else gets a new ad layout.
				if (convertView == null) {
					view = inflateAdView();
				} else {
                    if (!viewTypes.containsKey(convertView)) {
                        view = inflateAdView();
                    } else {
                        if (viewTypes.get(convertView)) {
                            view = inflateAdView();
                        } else {
                            view = convertView;
                        }
                    }
				}

				imageView = (AspectRatioImageView) view.findViewById(R.id.newsfeedImage);
                // Clearing the bitmap first keeps a reused row from showing the previous ad's
                // image when the new ad has no image URL.
                imageView.setImageBitmap(null);

                if (ad.img_url != null && ad.img_url.compareTo("") != 0) {
                    ImageLoader.getInstance().displayImage(ad.img_url, imageView, LanverexApplication.createDisplayOptions());
                }

                viewTypes.put(view, false);
            }

			// For an item that is neither a NewsItem nor an AdItem, convertView is returned
			// unchanged, and it may be null.
			return view;
		}

		public View inflateNewsView() {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// Inflating with a null parent means no parent is used to resolve the root's layout
			// parameters.
			View view = inflater.inflate(R.layout.adapter_newsfeed_news, null);
			return view;
		}

		public View inflateAdView() {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			View view = inflater.inflate(R.layout.adapter_newsfeed_ad, null);
			return view;
		}

		/**
		 * The date and time are joined with "T" and read as UTC, then printed in the device zone.
		 * For example, time "23:30" becomes "01:30" of the following day in a UTC+2 zone.
		 * Unparsable input returns "".
		 */
		public String formatDateTime(String dateParam, String timeParam) {
			// Converts a UTC date and time to the device's time zone
			SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
			utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

			SimpleDateFormat localeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			localeFormat.setTimeZone(TimeZone.getDefault());

			String result = "";

			try {
				result = localeFormat.format(utcFormat.parse(dateParam + "T" + timeParam));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			return result;
		}
}
