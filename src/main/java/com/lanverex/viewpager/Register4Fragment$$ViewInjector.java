/*
 * ButterKnife injector that binds Register4Fragment's image and content fields to the
 * register4Image and register4Content views on inject, and sets both to null on reset. Each lookup
 * fails with a message naming the field if its view is missing.
 */
package com.lanverex.viewpager;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lanverex.R;

public class Register4Fragment$$ViewInjector<T extends Register4Fragment> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register4Image, "field 'image'");
    target.image = finder.castView(view, R.id.register4Image, "field 'image'");
    view = finder.findRequiredView(source, R.id.register4Content, "field 'content'");
    target.content = finder.castView(view, R.id.register4Content, "field 'content'");
  }

  @Override public void reset(T target) {
    target.image = null;
    target.content = null;
  }
}
