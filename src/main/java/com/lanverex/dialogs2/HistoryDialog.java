/*
 * Shows a list of HistoryEntry items in an alert dialog with no title. The constructor loads the
 * entries into a HistoryAdapter, binds it to the list view in the inflated layout and sets that
 * layout as the dialog's view. create() then removes the title bar.
 */
package com.lanverex.dialogs2;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanverex.R;
import com.lanverex.StealDetailsActivity;
import com.lanverex.adapters.HistoryAdapter;
import com.lanverex.api.response.HistoryEntry;

import java.util.ArrayList;

public class HistoryDialog extends AlertDialog.Builder {
	@SuppressWarnings("unused")
	StealDetailsActivity activity;
	
	LinearLayout layout;
    AlertDialog dialog;
    
    ListView listView;
    
    HistoryAdapter adapter;
	
	public HistoryDialog(StealDetailsActivity a, ArrayList<HistoryEntry> entries) {
        super(a);
        activity = a;
        
        adapter = new HistoryAdapter(a);
        adapter.addAll(entries);
        
        layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_history, null);
        listView = (ListView) layout.findViewById(R.id.historyList);
        listView.setAdapter(adapter);
        
        setView(layout);
	}
	
    /**
     * The window feature is requested on the built dialog before it is shown, which is when its
     * content is installed.
     */
    @Override
    public AlertDialog create() {
        dialog = super.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
