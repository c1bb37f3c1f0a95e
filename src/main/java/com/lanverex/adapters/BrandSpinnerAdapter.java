/*
 * Spinner adapter of brands read from BrandDao. It holds either all brands, loaded at
 * construction, or, after setType, only one type's brands behind a hint entry. In both paths a
 * brand whose name starts with '-' is held back and appended last, renamed "- other -" unless the
 * language is "pl". If several such names exist, only the last one read is kept.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lanverex.R;
import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.ItemTypeItem;
import com.lanverex.database2.BrandDao;
import com.lanverex.util.LocaleUtils;

public class BrandSpinnerAdapter extends ArrayAdapter<BrandItem> {

  /**
   * The type from the last setType call, kept after the list is rebuilt.
   */
  ItemTypeItem type;

  public BrandSpinnerAdapter(Context context) {
    super(context, android.R.layout.simple_spinner_item);
    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    BrandDao brandDao = new BrandDao(context);
    brandDao.open();
    // an entry whose name starts with '-' is the "other" choice and goes last
    BrandItem other = null;
    for (BrandItem item:brandDao.getAll()) {
      if(item.name.length()>0 && item.name.charAt(0)=='-') {
        other = item;
      } else {
        add(item);
      }
    }
    if(other!=null) {
      if(!LocaleUtils.getLanguage2().equals("pl")) {
        other.name="- other -";
      }
      add(other);
    }
    brandDao.close();
  }

  /**
   * Uses a case-sensitive exact match and selects the first matching position. A null or unmatched
   * name returns false and leaves the spinner unchanged.
   */
  public boolean selectByName(Spinner spinner, String name) {
    if(name==null  || name==null)
      return false;
    for (int i = 0; i < getCount(); i++) {
      if(getItem(i).name.compareTo(name)==0) {
        spinner.setSelection(i);
        return true;
      }
    }
    return false;
  }

  public void setType(ItemTypeItem type) {
    this.type = type;
    clear();

    BrandItem hint = new BrandItem();
    hint.id=0;
    hint.name=getContext().getString(R.string.common_spinner_hint);
    if (type!=null) {
      hint.type=type.slug;
    }
    // The hint has id 0 and is always position 0, so a null type, or one with id 0, leaves only
    // the hint.
    add(hint);

    if (type==null || type.id==0) {
      notifyDataSetChanged();
      return;
    }

    BrandDao brandDao = new BrandDao(getContext());
    brandDao.open();
    BrandItem other = null;
    for (BrandItem item: brandDao.findByType(type)) {
      if(item.name.length()>0 && item.name.charAt(0)=='-') {
        other = item;
      } else {
        add(item);
      }
    }
    if(other!=null) {
      if(!LocaleUtils.getLanguage2().equals("pl")) {
        other.name="- other -";
      }
      add(other);
    }
    brandDao.close();
    notifyDataSetChanged();
  }

}
