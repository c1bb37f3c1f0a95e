/*
 * Spinner adapter of models for one brand and subtype pair, loaded from ModelDao behind a hint
 * entry, with selection by exact name.
 */
package com.lanverex.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lanverex.R;
import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.ModelItem;
import com.lanverex.api.response.SubtypeItem;
import com.lanverex.database2.ModelDao;

public class ModelSpinnerAdapter extends ArrayAdapter<ModelItem> {

  BrandItem brand;
  SubtypeItem subtype;

  public ModelSpinnerAdapter(Context context) {
    super(context, android.R.layout.simple_spinner_item);
    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  }

  public void loadModels(BrandItem brand, SubtypeItem subtype) {
    this.brand = brand;
    this.subtype = subtype;
    // clear runs first, so a null brand or subtype leaves the list empty, with no hint.
    clear();

    if(brand==null || subtype==null)
      return;

    // The hint has id 0, carries the pair's ids and is always position 0. The subtype id is
    // narrowed to an int.
    ModelItem hint = new ModelItem();
    hint.id=0;
    hint.brand=brand.getId();
    hint.subtype=Long.valueOf(subtype.getId()).intValue();
    hint.name=getContext().getString(R.string.common_spinner_hint);
    add(hint);

    ModelDao modelDao = new ModelDao(getContext());
    modelDao.open();
    for (ModelItem item: modelDao.findByBrandAndSubtype(brand, subtype)) {
      add(item);
    }
    modelDao.close();
    notifyDataSetChanged();
  }

  /**
   * Selects the first exact, case-sensitive match. A null or unknown name returns false and leaves
   * the spinner as it was.
   */
  public boolean selectByName(Spinner spinner, String name) {
    if(name==null)
      return false;
    for (int i = 0; i < getCount(); i++) {
      if(getItem(i).name.compareTo(name)==0) {
        spinner.setSelection(i);
        return true;
      }
    }
    return false;
  }

}
