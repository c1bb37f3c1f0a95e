/*
 * Binds StolenItem rows to a single row layout. Each row shows a 1-based number, the unescaped
 * brand and model, a stolen-time block shown only for stolen items, and a photo loaded through the
 * image loader with shared display options. formatStolenTime turns the stored UTC time into
 * device-local text for the stolen block.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanverex.R;
import com.lanverex.api.response.StolenItem;
import com.lanverex.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * User item adapter.
 *
 * Provide a view for each StolenItem item when calling method getView().
 *
 */

public class UserItemAdapter extends ArrayAdapter<StolenItem> {
	/**
	 * These are scratch references overwritten on every getView call; they point at the child
	 * views of the row bound most recently.
	 */
	TextView numberView;
	ImageView photoView;
	LinearLayout stolenLayout;
	TextView brandView;
	TextView modelView;
	TextView stolenTimeView;
	
	/**
	 * The options are built once per adapter and reused for every photo. They enable memory and
	 * disk caching, show a loading drawable while fetching, show item_bg for empty URIs and
	 * failures, and use RGB_565, which takes half the memory of ARGB_8888.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
		.delayBeforeLoading(100)
	    .cacheInMemory(true)
	    .cacheOnDisk(true)
	    .considerExifParams(false)
	    .showImageOnLoading(R.drawable.loading)
	    .showImageForEmptyUri(R.drawable.item_bg)
	    .showImageOnFail(R.drawable.item_bg)
	    .bitmapConfig(Bitmap.Config.RGB_565)
	    .build();
	
	public UserItemAdapter(Context context) {
		super(context, 0);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StolenItem item = getItem(position);
		View view = convertView;
		
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(this.getContext());
			view = inflater.inflate(R.layout.adapter_useritem, null);
		}
		
		stolenLayout = (LinearLayout) view.findViewById(R.id.useritemSteal);
		stolenTimeView = (TextView) view.findViewById(R.id.useritemStealtime);
		numberView = (TextView) view.findViewById(R.id.useritemNumber);
		brandView = (TextView) view.findViewById(R.id.useritemBrand);
		modelView = (TextView) view.findViewById(R.id.useritemModel);
		photoView = (ImageView) view.findViewById(R.id.useritemPhoto);
		// The number is position plus one, so the first row reads "1".
		numberView.setText(String.valueOf(position + 1));
		
		brandView.setText(StringUtils.unescapeQuotes(item.brand));
		modelView.setText(StringUtils.unescapeQuotes(item.model));
		
		// Visibility is set in both branches because a recycled view may still show the block from
		// an earlier stolen item.
		if (item.stolen) {
			stolenLayout.setVisibility(View.VISIBLE);
			stolenTimeView.setText(formatStolenTime(item.stolenTime));
		} else {
			stolenLayout.setVisibility(View.GONE);
		}
		
		// A null photo is replaced with "", so the loader receives an empty URI, for which the
		// options above set item_bg. The replacement is written back into the item itself.
		if (item.photo == null) {
			item.photo = "";
		}

		ImageLoader.getInstance().displayImage(item.photo, photoView, displayOptions);
		
		return view;
	}
	
	/**
	 * For example, "18:45" read as UTC prints as "20:45" in a UTC+2 zone. Input with no "+" is
	 * used whole, and a null timeParam throws an exception that the general handler catches, so
	 * the method returns "".
	 */
	public String formatStolenTime(String timeParam) {
		SimpleDateFormat input = null;
		SimpleDateFormat output = null;
		String output_unix;
		String result = "";
		
		try {
			// Drop the time zone offset part, the time is treated as UTC
			output_unix = timeParam.split("\\+")[0];

			input = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			input.setTimeZone(TimeZone.getTimeZone("UTC"));
			output = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			output.setTimeZone(TimeZone.getDefault());
			
			Date date = input.parse(output_unix);
			result = output.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		return result;
	}
}
