/*
 * Builds an alert dialog with no title that shows the email and telephone from a
 * StealDetailsResponse. The constructor inflates the contact layout, fills its two text views and
 * sets it as the dialog's view. The overridden create() then removes the title bar from the dialog
 * that the builder produces.
 */
package com.lanverex.dialogs2;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanverex.R;
import com.lanverex.StealDetailsActivity;
import com.lanverex.api.response.StealDetailsResponse;

public class ContactDetailsDialog extends AlertDialog.Builder {
	@SuppressWarnings("unused")
	StealDetailsActivity activity;
	
	LinearLayout layout;
    AlertDialog dialog;
    
    TextView phoneView;
    TextView emailView;
	
	/**
	 * When settings is null, both views keep whatever text the inflated layout gives them.
	 */
	public ContactDetailsDialog(StealDetailsActivity a, StealDetailsResponse settings) {
        super(a);
        activity = a;
        
        layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_contactdetails, null);
        phoneView = (TextView) layout.findViewById(R.id.contactdetailsPhone);
        emailView = (TextView) layout.findViewById(R.id.contactdetailsEmail);
        
        // Empty contact fields are shown as "none"
        if (settings!=null) {
        	if (settings.email.compareTo("")==0) {
        		emailView.setText(getContext().getString(R.string.common_none));
        	} else {
        		emailView.setText(settings.email);
        	}
        	if (settings.telephone.compareTo("")==0) {
        		phoneView.setText(getContext().getString(R.string.common_none));
        	} else {
        		phoneView.setText(settings.telephone);
        	}
        }
        
        setView(layout);
	}
	
    /**
     * The no-title feature is requested on the built dialog before it is shown, because window
     * features must be requested before the dialog's content is installed.
     */
    @Override
    public AlertDialog create() {
        dialog = super.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
