/*
 * Binds each stolen item to a row showing its photo, brand and model, plus three seek bars for
 * view, rate and comment permission levels, each with three tap targets. Seek bar changes reach
 * the shared PermissionListener through per-row listeners tagged with the row position and a
 * permission index. Two maps record which view shows which position, so expandPosition can open
 * one row's permission table and close the others; selectedPosition carries that choice into rows
 * bound later.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanverex.R;
import com.lanverex.api.response.StolenItem;
import com.lanverex.application.LanverexApplication;
import com.lanverex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Privacy adapter.
 *
 * Provide a view with view, rate and comment permission controls for each StolenItem item when calling method getView().
 * Also method expandPosition can expand the controls of one position.
 *
 */

public class PrivacyAdapter extends ArrayAdapter<StolenItem> {
	/**
	 * positionViews maps each position to the last view bound for it. positionsByView maps each
	 * bound view to the last position it showed. Recycling can leave one view under several
	 * positions in positionViews.
	 */
	Map<Integer, View> positionViews = new HashMap<Integer, View>();
	Map<View, Integer> positionsByView = new HashMap<View, Integer>();
	/**
	 * -1 means no row is expanded.
	 */
	int selectedPosition = -1;
	/**
	 * Shared by every seek bar listener this adapter creates, so it receives the changes of all
	 * rows.
	 */
	PermissionListener listener;
	
	public PrivacyAdapter(Context context, PermissionListener listener) {
		super(context, 0);
		this.listener = listener;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StolenItem item = getItem(position);
		// A recycled convertView still shows the last row bound to it, so every field below is set
		// again on each call.
		View view = null;
		
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(this.getContext());
			view = inflater.inflate(R.layout.adapter_privacy, null);
		} else {
			view = convertView;
		}
		
		ImageView photo = (ImageView) view.findViewById(R.id.privacyPhoto);
		
		TextView brand = (TextView) view.findViewById(R.id.privacyBrand);
		brand.setText(StringUtils.unescapeQuotes(item.brand));
		
		TextView model = (TextView) view.findViewById(R.id.privacyModel);
		model.setText(StringUtils.unescapeQuotes(item.model));
		
		SeekBar privacy_view = (SeekBar) view.findViewById(R.id.privacyView);
		// Permission levels are 1-based and seek bar progress is 0-based, so level 3 shows as
		// progress 2. The listener a recycled view had is removed first, so that it does not
		// report this row's level for its old position.
		privacy_view.setOnSeekBarChangeListener(null);
		privacy_view.setProgress(item.getPermissions().view - 1);
		// Permission index 0 is view, 1 is rate and 2 is comment.
		privacy_view.setOnSeekBarChangeListener(new PermissionSeekListener(position, 0, listener));
		
		SeekBar privacy_rate = (SeekBar) view.findViewById(R.id.privacyRate);
		privacy_rate.setOnSeekBarChangeListener(null);
		// Same detach, set, reattach order as the view bar; e.g. vote 1 shows as progress 0.
		privacy_rate.setProgress(item.getPermissions().vote - 1);
		privacy_rate.setOnSeekBarChangeListener(new PermissionSeekListener(position, 1, listener));
		
		SeekBar privacy_comment = (SeekBar) view.findViewById(R.id.privacyComment);
		privacy_comment.setOnSeekBarChangeListener(null);
		privacy_comment.setProgress(item.getPermissions().comment - 1);
		privacy_comment.setOnSeekBarChangeListener(new PermissionSeekListener(position, 2, listener));
		
		// Three click targets per seek bar, numbered 0 to 2, each using the same permission index
		// as its seek bar.
		view.findViewById(R.id.privacyView1).setOnClickListener(new PermissionClickListener(privacy_view, position, 0, listener, 0));
		view.findViewById(R.id.privacyView2).setOnClickListener(new PermissionClickListener(privacy_view, position, 0, listener, 1));
		// The last argument is the progress the target sets, so the third target sets progress 2,
		// i.e. level 3.
		view.findViewById(R.id.privacyView3).setOnClickListener(new PermissionClickListener(privacy_view, position, 0, listener, 2));
		view.findViewById(R.id.privacyRate1).setOnClickListener(new PermissionClickListener(privacy_rate, position, 1, listener, 0));
		view.findViewById(R.id.privacyRate2).setOnClickListener(new PermissionClickListener(privacy_rate, position, 1, listener, 1));
		view.findViewById(R.id.privacyRate3).setOnClickListener(new PermissionClickListener(privacy_rate, position, 1, listener, 2));
		view.findViewById(R.id.privacyComment1).setOnClickListener(new PermissionClickListener(privacy_comment, position, 2, listener, 0));
		view.findViewById(R.id.privacyComment2).setOnClickListener(new PermissionClickListener(privacy_comment, position, 2, listener, 1));
		view.findViewById(R.id.privacyComment3).setOnClickListener(new PermissionClickListener(privacy_comment, position, 2, listener, 2));

		// Without a photo, a recycled row stops loading and clears the previous item's photo.
		if (item.photo != null && item.photo.compareTo("") != 0) {
			ImageLoader.getInstance().displayImage(item.photo, photo, LanverexApplication.createDisplayOptions());
		} else {
			ImageLoader.getInstance().cancelDisplayTask(photo);
			photo.setImageDrawable(null);
		}
		
		// Recorded so that expandPosition can find the row later.
		positionViews.put(position, view);
		// E.g. if the view bound for position 0 is reused for position 12, positionViews holds it
		// under both 0 and 12, while positionsByView maps it to 12 only.
		positionsByView.put(view, position);
		
		// Both branches set all three visibilities, because a recycled view may still show the
		// previous row's expanded state.
		if (selectedPosition != -1 && selectedPosition == position) {
			view.findViewById(R.id.privacyTable).setVisibility(View.VISIBLE);
			view.findViewById(R.id.privacyMore).setVisibility(View.GONE);
			view.findViewById(R.id.privacySeparatorLeft).setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.privacyTable).setVisibility(View.GONE);
			view.findViewById(R.id.privacyMore).setVisibility(View.VISIBLE);
			view.findViewById(R.id.privacySeparatorLeft).setVisibility(View.VISIBLE);
		}
		
		return view;
	}
	
	/**
	 * Collapses every tracked view, then expands the one last bound for position. The position
	 * must already have been bound by getView, or no view is found.
	 */
	public void expandPosition(int position) {
		View view = positionViews.get(position);
		// Stored so that rows bound later by getView get the expanded state too.
		selectedPosition = position;
		
		// positionsByView holds each view ever bound, so this collapses every row on screen,
		// including one expanded earlier.
		for (Map.Entry<View, Integer> entry : positionsByView.entrySet()) {
			entry.getKey().findViewById(R.id.privacyTable).setVisibility(View.GONE);
			entry.getKey().findViewById(R.id.privacyMore).setVisibility(View.VISIBLE);
			entry.getKey().findViewById(R.id.privacySeparatorLeft).setVisibility(View.VISIBLE);
		}
		
		// Expanding after the loop lets the target row end up open even though the loop just
		// collapsed it.
		view.findViewById(R.id.privacyTable).setVisibility(View.VISIBLE);
		view.findViewById(R.id.privacyMore).setVisibility(View.GONE);
		view.findViewById(R.id.privacySeparatorLeft).setVisibility(View.GONE);
	}
}
