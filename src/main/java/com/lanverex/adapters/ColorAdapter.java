/*
 * Reads a JSON array of objects with "name" and "code" from a raw resource into the adapter, then
 * draws each row as a colour swatch beside its name. Reading and parsing are separate steps: a
 * read failure is logged and leaves the text empty, which then fails to parse, so the list stays
 * empty.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanverex.R;
import com.lanverex.adapters.obj.KeyValue;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Color adapter.
 *
 * Provide a list of colours, loaded from the raw colors resource: each entry's key is the name and
 * its value the "#rrggbb" code.
 *
 */

public class ColorAdapter extends ArrayAdapter<KeyValue> {

	public ColorAdapter(Context context) {
		super(context, 0);

		String rawString = "";

		try {
			InputStream in_s = context.getResources().openRawResource(R.raw.colors);

			// Decoded as UTF-8; each line gets its line break back so the JSON text is rebuilt as
			// it was.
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

			// A malformed entry throws and ends the loop, keeping the entries already added before
			// it.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject colorObject = jsonArray.getJSONObject(i);
				add(new KeyValue(colorObject.getString("name"), colorObject.getString("code")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// A recycled row is reused as it is, because both the swatch and the name are set again
		// below.
		if (view == null) {
			view = LayoutInflater.from(this.getContext()).inflate(R.layout.adapter_color, null);
		}

		// parseColor takes the stored code, e.g. "#ff0000", and throws for a code it cannot read.
		view.findViewById(R.id.colorSwatch).setBackgroundColor(Color.parseColor(getItem(position).getValue()));
		((TextView) view.findViewById(R.id.colorName)).setText(getItem(position).getKey());

		return view;
	}
}
