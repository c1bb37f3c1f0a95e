/*
 * Binds and unbinds a ContiniousLight's lightBackground field. inject finds the required view with
 * that id in the given source and casts it into the field, while reset sets the field back to
 * null.
 */
package com.lanverex.adapters.obj.lights;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lanverex.R;

// Injector for com.lanverex.adapters.obj.lights.ContiniousLight
public class ContiniousLight$$ViewInjector<T extends ContiniousLight> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error reported when the view is absent.
    view = finder.findRequiredView(source, R.id.lightBackground, "field 'lightBackground'");
    target.lightBackground = finder.castView(view, R.id.lightBackground, "field 'lightBackground'");
  }

  @Override public void reset(T target) {
    target.lightBackground = null;
  }
}
