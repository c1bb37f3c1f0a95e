/*
 * Builds an alert dialog with no title that describes the latest event of a StealDetailsResponse:
 * its type, the response's place, a local date and time, and an optional description. The
 * constructor inflates the layout and fills it from the last history entry. formatDatetime turns
 * the entry's UTC timestamp into a display string, and create() removes the title bar.
 */
package com.lanverex.dialogs2;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanverex.R;
import com.lanverex.StealDetailsActivity;
import com.lanverex.api.response.HistoryEntry;
import com.lanverex.api.response.StealDetailsResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class EventDetailsDialog extends AlertDialog.Builder {
	@SuppressWarnings("unused")
	StealDetailsActivity activity;
	
	LinearLayout layout;
    AlertDialog dialog;
    
    TextView typeView;
    TextView cityView;
    TextView datetimeView;
    TextView descriptionTitleView;
    TextView descriptionView;
	
	public EventDetailsDialog(StealDetailsActivity a, StealDetailsResponse settings) {
        super(a);
        activity = a;
        
        layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_eventdetails, null);
        // With an empty history every lookup below is skipped, so the view fields stay null and
        // the layout is shown as inflated.
        if (settings.getHistory().size()>0) {
        	// Show the most recent history entry
        	HistoryEntry entry = settings.getHistory().get(settings.getHistory().size()-1);
            
	        typeView = (TextView) layout.findViewById(R.id.eventdetailsType);
	        cityView = (TextView) layout.findViewById(R.id.eventdetailsCity);
	        datetimeView = (TextView) layout.findViewById(R.id.eventdetailsDatetime);
	        descriptionTitleView = (TextView) layout.findViewById(R.id.eventdetailsDescriptionTitle);
	        descriptionView = (TextView) layout.findViewById(R.id.eventdetailsDescription);
	        
	        // The description and its title are hidden or shown together, and the description text
	        // is still set below in either case.
	        if (entry.description.compareTo("")==0) {
	        	descriptionView.setVisibility(View.GONE);
	        	descriptionTitleView.setVisibility(View.GONE);
	        } else {
	        	descriptionView.setVisibility(View.VISIBLE);
	        	descriptionTitleView.setVisibility(View.VISIBLE);
	        }
	        
	        // The city is taken from the response itself, not from the history entry.
	        cityView.setText(settings.place);
	        typeView.setText(entry.type);
	        datetimeView.setText(formatDatetime(entry.datetime));
	        descriptionView.setText(entry.description);
        }
        
        setView(layout);
	}
	
    @Override
    public AlertDialog create() {
        dialog = super.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
    
	// Converts a UTC timestamp to local time; returns "" if it can't be parsed
	public String formatDatetime(String datetime) {
		// New formats are built on each call. parse reads from the start of the string and ignores
		// any trailing text, so extra characters after the seconds do not raise a ParseException.
		DateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		inFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		// Seconds are dropped: on a device set to UTC+2, an input time of 10:15:30 prints as 12:15
		// on the same day.
		DateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		outFormat.setTimeZone(TimeZone.getDefault());
		try {
			String output = outFormat.format(inFormat.parse(datetime));
			return output;
		} catch (ParseException pe) {
			pe.printStackTrace();
			return "";
		}
	}
}
