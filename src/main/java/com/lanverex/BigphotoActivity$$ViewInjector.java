/*
 * Finds the required view pager in BigphotoActivity's layout, stores it in the target's viewPager
 * field and clears that field again on reset.
 */
package com.lanverex;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class BigphotoActivity$$ViewInjector<T extends BigphotoActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bigPhotoViewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.bigPhotoViewpager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.viewPager = null;
  }
}
