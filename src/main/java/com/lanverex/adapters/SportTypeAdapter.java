/*
 * Builds SportTypeEntry rows from a JSON array in a raw resource, resolving each entry's "icon"
 * base name to three drawable ids, and renders each row with its list icon and title. Parsing runs
 * once, in the constructor, and getView only reads the stored entries.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanverex.R;
import com.lanverex.adapters.obj.SportTypeEntry;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sport adapter.
 *
 * Provide a list of all sports, loaded from the raw sports resource.
 *
 */

public class SportTypeAdapter extends ArrayAdapter<SportTypeEntry> {
	public SportTypeAdapter(Context context) {
		super(context, 0);
		
		String rawString = "";

		try {
			Resources res =context.getResources();
			InputStream in_s = res.openRawResource(R.raw.sports);

			// If reading fails, the string stays empty, the JSONArray constructor throws
			// JSONException, and the adapter ends up with no entries.
			BufferedReader reader = new BufferedReader(new InputStreamReader(in_s, "UTF-8"), 8);
			StringBuilder stringBuilder = new StringBuilder();

			String line = null;
			while ((line = reader.readLine()) != null) {
				stringBuilder.append(line + "\n");
			}

			in_s.close();
			rawString = stringBuilder.toString();
		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
		}

		try {
			JSONArray jsonArray = new JSONArray(rawString);

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject sportObject = jsonArray.getJSONObject(i);
				// getIdentifier looks names up at run time in the app's package, so each base name
				// needs drawables named base_icon, base_pressed and base. For icon "run" the
				// lookups are run_icon, run_pressed and run. A name that is not found yields 0
				// rather than an error.
				int listIcon = context.getResources().getIdentifier(sportObject.getString("icon") + "_icon", "drawable", context.getPackageName());
                int iconPressed = context.getResources().getIdentifier(sportObject.getString("icon") + "_pressed", "drawable", context.getPackageName());
				int icon = context.getResources().getIdentifier(sportObject.getString("icon"), "drawable", context.getPackageName());
				
				// A missing "name" or "slug" key throws JSONException, which ends the loop.
				// Entries added before it remain.
				add(new SportTypeEntry(listIcon, iconPressed, icon, sportObject.getString("name"), sportObject.getString("slug")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ImageView image;
		TextView title;
		
		// Only one row layout exists, so any recycled view can be rebound directly.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(this.getContext());
			view = inflater.inflate(R.layout.adapter_sporttype, null);
		} else {
			view = convertView;
		}
		
		image = (ImageView) view.findViewById(R.id.sporttypeIcon);
		// The row shows the "_icon" drawable; the other two ids are only stored in the entry.
		image.setImageResource(getItem(position).listIcon);
        title = (TextView) view.findViewById(R.id.sporttypeTitle);
		title.setText(getItem(position).title);

		return view;
	}
}
