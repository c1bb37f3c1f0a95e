/*
 * Shows one light entry. onCreate reads the index from the light_item extra, which defaults to 0,
 * and calls apply with this activity on the matching LightsAdapter item. The back key and the
 * close view both open a yes/no dialog, and both of its buttons share one
 * LightCloseDialogListener.
 */
package com.lanverex;

import android.app.AlertDialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanverex.adapters.LightsAdapter;

public class LightActivity extends DefaultActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light);

        ButterKnife.inject(this);
        LightsAdapter adapter = new LightsAdapter(this);
        int item = this.getIntent().getIntExtra("light_item", 0);
        adapter.getItem(item).apply(this);
    }

    @OnClick(R.id.lightClose)
    public void onCloseClick(){
        // Routed through onBackPressed so that closing also asks for confirmation instead of
        // finishing at once.
        this.onBackPressed();
    }

    public void showExitDialog(){
        final LightCloseDialogListener dialogListener = new LightCloseDialogListener(this);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(getString(R.string.light_dialog));

        dialog.setPositiveButton(getString(R.string.common_yes), dialogListener);
        dialog.setNegativeButton(getString(R.string.common_no), dialogListener);
        dialog.show();
    }

    // Leaving the screen needs confirmation
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

}
