/*
 * Binds UserItemActivity's annotated view fields from a source and clears them again. inject looks
 * up each id with findRequiredView, which fails if the view is missing, and casts it into the
 * matching target field. For the edit button it also installs a debounced click listener that
 * calls onEditClick. reset sets every bound field back to null but leaves the edit button's
 * listener in place.
 */
package com.lanverex;

import android.view.View;

import butterknife.ButterKnife;

public class UserItemActivity$$ViewInjector<T extends UserItemActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and, where one exists, the bound method; it is used
    // in the failure message for a missing or mismatched view.
    view = (View) finder.findRequiredView(source, R.id.useritemImage, "field 'image'");
    target.image = finder.castView(view, R.id.useritemImage, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.useritemEdit, "field 'edit' and method 'onEditClick'");
    target.edit = finder.castView(view, R.id.useritemEdit, "field 'edit'");
    // The anonymous listener captures target, so target has to be final.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onEditClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.useritemSteal, "field 'steal'");
    target.steal = finder.castView(view, R.id.useritemSteal, "field 'steal'");
    view = (View) finder.findRequiredView(source, R.id.useritemDetailsview, "field 'details'");
    target.details = finder.castView(view, R.id.useritemDetailsview, "field 'details'");
    view = (View) finder.findRequiredView(source, R.id.useritemButtons, "field 'buttons'");
    target.buttons = finder.castView(view, R.id.useritemButtons, "field 'buttons'");
    view = (View) finder.findRequiredView(source, R.id.useritemScroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.useritemScroll, "field 'scroll'");
    view = (View) finder.findRequiredView(source, R.id.useritemProgress, "field 'progress'");
    target.progress = finder.castView(view, R.id.useritemProgress, "field 'progress'");
    view = (View) finder.findRequiredView(source, R.id.useritemType, "field 'type'");
    target.type = finder.castView(view, R.id.useritemType, "field 'type'");
    view = (View) finder.findRequiredView(source, R.id.useritemSubtype, "field 'subtype'");
    target.subtype = finder.castView(view, R.id.useritemSubtype, "field 'subtype'");
    view = (View) finder.findRequiredView(source, R.id.useritemBrand, "field 'brand'");
    target.brand = finder.castView(view, R.id.useritemBrand, "field 'brand'");
    view = (View) finder.findRequiredView(source, R.id.useritemModel, "field 'model'");
    target.model = finder.castView(view, R.id.useritemModel, "field 'model'");
    view = (View) finder.findRequiredView(source, R.id.useritemAd, "field 'ad'");
    target.ad = finder.castView(view, R.id.useritemAd, "field 'ad'");
  }

  /**
   * After reset, code that touches these fields gets null until inject runs again.
   */
  @Override public void reset(T target) {
    target.image = null;
    target.edit = null;
    target.steal = null;
    target.details = null;
    target.buttons = null;
    target.scroll = null;
    target.progress = null;
    target.type = null;
    target.subtype = null;
    target.brand = null;
    target.model = null;
    target.ad = null;
  }
}
