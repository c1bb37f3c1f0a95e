/*
 * Lists devices matching the serial and type from the starting intent. loadItems sends a
 * SearchUnregisteredRequest with a thumbnail size, and CheckItemsLoadListener handles the reply.
 * Tapping a non-header row opens the stolen-details or item screen for registered users and shows
 * a notice otherwise. A RESULT_OK return from either screen reloads the list.
 */
package com.lanverex;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.lanverex.adapters.CheckItemAdapter;
import com.lanverex.api.SearchUnregisteredRequest;
import com.lanverex.api.request.DeviceRequest;
import com.lanverex.api.response.ListItem;

public class CheckItemListActivity extends DefaultActivity {

    CheckItemAdapter listAdapter;
    String photoSize;

    @InjectView(R.id.checkitemlistList) ListView list;
    @InjectView(R.id.checkitemlistAlert) TextView alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkitemlist);
        ButterKnife.inject(this);

        loadItems();
    }

    public void loadItems() {
        // 39 dp is converted to pixels and truncated to int, so on a 2.0 density screen h is 78
        // and photoSize becomes "78x78".
        int h = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39,getResources().getDisplayMetrics());
        photoSize = "" + h + "x" + h;

        DeviceRequest request = new DeviceRequest();

        request.serial_number = getIntent().getStringExtra("serial");
        request.type = getIntent().getStringExtra("type");
        request.photo_size = photoSize;

        new SearchUnregisteredRequest(this, request, new CheckItemsLoadListener(this)).execute();
    }

    @OnItemClick(R.id.checkitemlistList)
    public void onListItemClick(int position) {
        ListItem item = (ListItem)this.listAdapter.getItem(position);
        // Rows flagged as stolen or unstolen section headers ignore clicks.
        if (!item.isHeaderStolen && !item.isHeaderUnstolen) {

            // Request code 2 for the stolen-details screen and 1 for the item screen both lead to
            // a reload in onActivityResult.
            if (getIntent().getBooleanExtra("registered", false)) {
                if (item.is_stolen) {
                    Intent mIntent = new Intent(this, StealDetailsActivity.class);
                    mIntent.putExtra("item_id", item.item_id);
                    startActivityForResult(mIntent, 2);
                } else {
                    Intent mIntent = new Intent(this, UserItemActivity.class);
                    mIntent.putExtra("item_id", item.item_id);
                    startActivityForResult(mIntent, 1);
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage(getString(R.string.check_item_list_must_be_registered));
                builder.setCancelable(false);
                builder.setPositiveButton(this.getString(R.string.common_ok), new DismissClickListener(this));
                // This local alert is the dialog; within this block it hides the TextView field of
                // the same name.
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the user backing out, keeps the current list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                    this.loadItems();
                    break;
            }
        }
    }

}
