/*
 * ButterKnife injector that binds BigPhotoFragment's image field to the bigPhotoImage view on
 * inject and clears it on reset. findRequiredView fails with a message naming the field if the
 * layout lacks that view.
 */
package com.lanverex.viewpager;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lanverex.R;

public class BigPhotoFragment$$ViewInjector<T extends BigPhotoFragment> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bigPhotoImage, "field 'image'");
    target.image = finder.castView(view, R.id.bigPhotoImage, "field 'image'");
  }

  @Override public void reset(T target) {
    target.image = null;
  }
}
