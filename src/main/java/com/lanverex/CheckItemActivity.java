/*
 * Collects an item type and a serial number and opens the search results in CheckItemListActivity,
 * passing along the registered flag it was started with.
 */
package com.lanverex;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lanverex.adapters.ItemTypeAdapter;
import com.lanverex.api.response.ItemTypeItem;

public class CheckItemActivity extends DefaultActivity {

    ItemTypeAdapter typeAdapter;

    @InjectView(R.id.checkitemType) Spinner type;
    @InjectView(R.id.checkitemSerial) EditText serial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkitem);
        ButterKnife.inject(this);

        this.typeAdapter = new ItemTypeAdapter(this, true);
        this.type.setAdapter(this.typeAdapter);
    }

    @OnClick(R.id.checkitemCheck)
    public void onCheckClick() {
        ItemTypeItem currentType = (ItemTypeItem)this.type.getSelectedItem();
        // A selected type with id 0 counts as no choice and gets a prompt. The serial is checked
        // after trimming, so a serial made only of spaces is also rejected.
        if (currentType != null && currentType.id == 0) {
            showToast(getString(R.string.add_edit_choose_type));
        } else if (this.serial.getText().toString().trim().equals("")) {
            showToast(getString(R.string.check_item_input_serial_number));
        } else {
            Intent mIntent = new Intent(this, CheckItemListActivity.class);
            mIntent.putExtra("type", currentType.slug);
            // The serial is passed untrimmed, while the emptiness check above used the trimmed
            // text.
            mIntent.putExtra("serial", this.serial.getText().toString());
            // registered defaults to false when the starting intent lacks it, and the list screen
            // reads the same key.
            mIntent.putExtra("registered", getIntent().getBooleanExtra("registered", false));
            startActivity(mIntent);
        }
    }

}
