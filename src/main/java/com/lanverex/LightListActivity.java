/*
 * Lists the light entries from a LightsAdapter in a ListView and passes each tap to a
 * LightListItemClickListener built with this activity. The action bar and screen tracking come
 * from DefaultActivity.
 */
package com.lanverex;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanverex.adapters.LightsAdapter;

public class LightListActivity extends DefaultActivity {

    ListView listView;
    LightsAdapter adapter;

    AdapterView.OnItemClickListener itemClickListener = new LightListItemClickListener(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lightlist);

        adapter = new LightsAdapter(this);

        listView = (ListView)findViewById(R.id.lightlistList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }
}
