/*
 * Binds LightActivity's close view: inject finds the required lightClose view in source and
 * forwards its clicks to onCloseClick. The activity holds no bound fields, so reset has nothing to
 * clear.
 */
package com.lanverex;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class LightActivity$$ViewInjector<T extends com.lanverex.LightActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lightClose, "method 'onCloseClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onCloseClick();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
