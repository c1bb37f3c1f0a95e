/*
 * Adapter that renders history entries, each with a type, a local date-time and an optional
 * description. formatDate turns the server's UTC timestamp into the device's time zone for
 * display.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanverex.R;
import com.lanverex.api.response.HistoryEntry;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class HistoryAdapter extends ArrayAdapter<HistoryEntry> {

  public HistoryAdapter(Context context) {
    super(context, 0);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    HistoryEntry item = getItem(position);
    // A view is inflated only when none is given, because one layout serves every row and recycled
    // views are reused as they are.
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_history, null);
    }

    TextView type = (TextView) convertView.findViewById(R.id.historyType);
    TextView datetime = (TextView) convertView.findViewById(R.id.historyDatetime);
    TextView description_title = (TextView) convertView.findViewById(R.id.historyDescriptionTitle);
    TextView description = (TextView) convertView.findViewById(R.id.historyDescription);

    // Visibility is set in both branches because a recycled row may still carry the previous
    // entry's hidden or shown state.
    if(item.description.compareTo("")==0) {
      description_title.setVisibility(View.GONE);
      description.setVisibility(View.GONE);
    } else {
      description_title.setVisibility(View.VISIBLE);
      description.setVisibility(View.VISIBLE);
    }

    type.setText(item.type);
    datetime.setText(formatDate(item.datetime));
    description.setText(item.description);

    return convertView;
  }

  // converts a UTC timestamp to local time for display
  public String formatDate(String dt) {
    // Parses from the start of the string as UTC and prints to the minute in the default zone,
    // dropping seconds. For example, 22:30:15 UTC shows as 00:30 of the next day on a device at
    // UTC+2. A string that does not match prints the stack trace and returns an empty string.
    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    DateFormat dest = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    dest.setTimeZone(TimeZone.getDefault());
    try {
      Date date = formatter.parse(dt);
      return dest.format(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return "";
  }

}
