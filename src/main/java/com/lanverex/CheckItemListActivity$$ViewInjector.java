/*
 * Stores the result list and alert text of CheckItemListActivity. The list also gets an item-click
 * listener whose description names onListItemClick, and reset clears both fields.
 */
package com.lanverex;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CheckItemListActivity$$ViewInjector<T extends CheckItemListActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkitemlistList, "field 'list' and method 'onListItemClick'");
    target.list = finder.castView(view, R.id.checkitemlistList, "field 'list'");
    ((android.widget.AdapterView) view).setOnItemClickListener(
      new CheckItemListClickListener(this, target));
    view = finder.findRequiredView(source, R.id.checkitemlistAlert, "field 'alert'");
    target.alert = finder.castView(view, R.id.checkitemlistAlert, "field 'alert'");
  }

  @Override public void reset(T target) {
    target.list = null;
    target.alert = null;
  }
}
