/*
 * Loads a JSON array of prefix objects from a raw resource into TaggedLabel entries, preceded by
 * an entry built from "-" and null, and shows each entry's tag as the spinner text. Two lookups
 * move a Spinner to an entry: select matches the tag alone, and selectByPrefix matches the text
 * followed by the tag in parentheses. Loading happens once, in the constructor, on the calling
 * thread.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanverex.R;
import com.lanverex.adapters.obj.TaggedLabel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Country phone prefix adapter.
 *
 * Provide a list of all phone prefixes, loaded from the raw prefixes resource.
 *
 */

public class PrefixAdapter extends ArrayAdapter<TaggedLabel> {
	public PrefixAdapter(Context context) {
		super(context, android.R.layout.simple_spinner_item);

		String rawString = "";

		try {
			Resources res =context.getResources();
			InputStream in_s = res.openRawResource(R.raw.prefixes);

			// Lines are re-joined with "\n", which JSON parsing treats as whitespace. If reading
			// fails, rawString stays empty, the JSONArray constructor throws, and the adapter is
			// left with no entries.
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

			// The "-" entry is added only after the text parses as an array. A missing key partway
			// through stops the loop but keeps the entries already added.
			add(new TaggedLabel("-", null));
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject prefixObject = jsonArray.getJSONObject(i);
				add(new TaggedLabel(prefixObject.getString("prefix"), prefixObject.getString("name")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The simple_spinner_item layout yields a TextView, whose text is then replaced with the
		// tag.
		TextView view = (TextView) super.getView(position, convertView, parent);
		TaggedLabel taggedLabel = getItem(position);
		view.setText(taggedLabel.tag);
		return view;
	}

	/**
	 * Selects the entry whose tag is the given prefix, e.g. "+48". An unmatched prefix leaves the
	 * selection unchanged.
	 */
	public void select(Spinner spinner, String prefix) {
		for (int i = 0; i < getCount(); i++) {
			if (getItem(i).tag.equals(prefix)) {
				spinner.setSelection(i);
				break;
			}
		}
	}

	/**
	 * The prefix is expected to be a combined label such as "Name(+48)", built from the entry's
	 * text and tag with no space. A null prefix or no match leaves the selection unchanged.
	 */
	public void selectByPrefix(Spinner spinner, String prefix) {
		if (prefix != null) {
			for (int i = 0; i < getCount(); i++) {
				TaggedLabel taggedLabel = getItem(i);

				if (prefix.equals(taggedLabel.text + "(" + taggedLabel.tag + ")")) {
					spinner.setSelection(i);
					break;
				}
			}
		}
	}
}
