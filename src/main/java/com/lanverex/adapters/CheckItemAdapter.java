/*
 * List adapter for check results that splits items into a stolen group and an unstolen group, each
 * preceded by a header row. addItems builds the flat list. getView draws header rows as coloured
 * TextViews and item rows as a LinearLayout with a name and a photo.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanverex.R;
import com.lanverex.api.response.ListItem;
import com.lanverex.application.LanverexApplication;
import com.lanverex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckItemAdapter extends BaseAdapter {

  Context context;
  List<ListItem> items = new ArrayList<ListItem>();

  public CheckItemAdapter(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  /**
   * Appends to the current list without calling notifyDataSetChanged, so new rows show only once
   * the adapter is set on a list or is notified. Each group keeps its input order and gets a
   * header only if it is not empty. For example, input [A unstolen, B stolen, C unstolen] gives
   * [stolen header, B, unstolen header, A, C], which is five rows. An empty input adds nothing.
   */
  public void addItems(List<ListItem> items) {
    List<ListItem> stolenItems = new ArrayList<ListItem>();
    List<ListItem> unstolenItems = new ArrayList<ListItem>();

    for(ListItem item:items) {
      if(item.is_stolen) {
        stolenItems.add(item);
      } else {
        unstolenItems.add(item);
      }
    }
    if(stolenItems.size()>0) {
      this.items.add(new ListItem(true,false));
      for(ListItem item:stolenItems) {
        this.items.add(item);
      }
      stolenItems.clear();
    }
    if(unstolenItems.size()>0) {
      this.items.add(new ListItem(false,true));
      for(ListItem item:unstolenItems) {
        this.items.add(item);
      }
      unstolenItems.clear();
    }
  }

  @Override
  public int getCount() {
    return this.items.size();
  }

  @Override
  public Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ListItem item = (ListItem) getItem(position);

    // The adapter does not override getViewTypeCount, so a recycled view may be of the other kind.
    // The instanceof checks inflate a new view when the recycled one does not match the row being
    // drawn.
    if (item.isHeaderStolen || item.isHeaderUnstolen) {
      if (!(convertView instanceof TextView)) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_checkitem_header, null);
      }
      TextView view = (TextView) convertView;
      if(item.isHeaderStolen) {
        view.setBackgroundResource(R.drawable.item_red);
        view.setText(getContext().getString(R.string.check_item_stealed));
      }
      if(item.isHeaderUnstolen) {
        view.setBackgroundResource(R.drawable.item_green);
        view.setText(getContext().getString(R.string.check_item_not_stealed));
      }
    } else {
      if (!(convertView instanceof LinearLayout)) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_checkitem, null);
      }

      TextView name = (TextView) convertView.findViewById(R.id.checkitemName);
      ImageView image = (ImageView) convertView.findViewById(R.id.checkitemImage);

      name.setText(StringUtils.unescapeQuotes(item.name));

      // An image is requested only for a non-null, non-empty photo URL. Otherwise a recycled row
      // stops loading and clears the previous item's photo.
      if (item.photo != null && item.photo.compareTo("") != 0) {
        ImageLoader.getInstance().displayImage(item.photo, image, LanverexApplication.createDisplayOptions());
      } else {
        ImageLoader.getInstance().cancelDisplayTask(image);
        image.setImageDrawable(null);
      }
    }

    return convertView;
  }
}
