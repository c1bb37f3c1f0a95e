/*
 * Adapter holding a fixed list of six lights built in the constructor, in this order: white
 * strobe, white continuous, red strobe, red continuous, orange alert and Morse SOS. Blinking
 * entries get two colours and continuous ones get one, along with a drawable. getView shows each
 * entry's name and an icon.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanverex.R;
import com.lanverex.adapters.obj.lights.BlinkLight;
import com.lanverex.adapters.obj.lights.ContiniousLight;
import com.lanverex.adapters.obj.lights.Light;
import com.lanverex.adapters.obj.lights.SosLight;

public class LightsAdapter extends ArrayAdapter<Light> {

  public LightsAdapter(Context context) {
    super(context, 0);
    // The labels come from string resources, so they follow the device language while positions
    // stay fixed by this add order.
    add(new BlinkLight(getContext().getString(R.string.light_list_white_strobo), R.drawable.light_white_strobo, Color.parseColor("#ffffff"), Color.parseColor("#000000")));
    add(new ContiniousLight(getContext().getString(R.string.light_list_white_continuous), R.drawable.light_white, Color.parseColor("#ffffff")));
    add(new BlinkLight(getContext().getString(R.string.light_list_red_strobo), R.drawable.light_red_strobo, Color.parseColor("#ff0000"), Color.parseColor("#000000")));
    add(new ContiniousLight(getContext().getString(R.string.light_list_red_continuous), R.drawable.light_red, Color.parseColor("#ff0000")));
    add(new BlinkLight(getContext().getString(R.string.light_list_orange_alert), R.drawable.light_warning, Color.parseColor("#ff6c00"), Color.parseColor("#000000")));
    add(new SosLight(getContext().getString(R.string.light_list_morse), R.drawable.light_sos));

  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Rows share one layout, so a view is inflated only when none is given. The icon is set from
    // getColor(), used as a drawable resource id.
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_lights, null);
    }

    ((ImageView) convertView.findViewById(R.id.lightsitemIcon)).setImageResource(getItem(position).getColor());
    ((TextView) convertView.findViewById(R.id.lightsitemLabel)).setText(getItem(position).getName());

    return convertView;
  }

}
