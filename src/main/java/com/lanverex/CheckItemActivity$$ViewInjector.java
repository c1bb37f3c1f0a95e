/*
 * Stores the type spinner and serial field of CheckItemActivity and routes the check button to its
 * handler through CheckClickListener. reset clears only the two stored fields, since the button is
 * never kept.
 */
package com.lanverex;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CheckItemActivity$$ViewInjector<T extends CheckItemActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkitemType, "field 'type'");
    target.type = finder.castView(view, R.id.checkitemType, "field 'type'");
    view = finder.findRequiredView(source, R.id.checkitemSerial, "field 'serial'");
    target.serial = finder.castView(view, R.id.checkitemSerial, "field 'serial'");
    view = finder.findRequiredView(source, R.id.checkitemCheck, "method 'onCheckClick'");
    view.setOnClickListener(
      new CheckClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.type = null;
    target.serial = null;
  }
}
