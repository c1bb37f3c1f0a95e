/*
 * Binds EditItemActivity's views and callbacks. inject looks up each required view by id in source
 * through the Finder, casts it to the type of the target field and stores it there. It also
 * attaches listeners to the photo row and to both free-text fields, and these listeners forward
 * into the activity. The quoted strings only name the field or method in the Finder's error when a
 * view is missing or of the wrong type. reset clears the same thirteen fields; it does not remove
 * the listeners.
 */
package com.lanverex;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class EditItemActivity$$ViewInjector<T extends com.lanverex.EditItemActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // Reused for every lookup, so each listener must be attached right after the findRequiredView
    // call whose view it belongs to.
    View view;
    view = finder.findRequiredView(source, R.id.addedititemRoot, "field 'root'");
    target.root = finder.castView(view, R.id.addedititemRoot, "field 'root'");
    view = finder.findRequiredView(source, R.id.addedititemProgress, "field 'progress'");
    target.progress = finder.castView(view, R.id.addedititemProgress, "field 'progress'");
    // The photo container fills the photo field and also carries the click, so a tap anywhere on
    // it calls onPhotoClick.
    view = finder.findRequiredView(source, R.id.addedititemPhoto, "field 'photo' and method 'onPhotoClick'");
    target.photo = finder.castView(view, R.id.addedititemPhoto, "field 'photo'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPhotoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.addedititemPhotoSrc, "field 'photoSrc'");
    target.photoSrc = finder.castView(view, R.id.addedititemPhotoSrc, "field 'photoSrc'");
    view = finder.findRequiredView(source, R.id.addedititemPhotoText, "field 'photoText'");
    target.photoText = finder.castView(view, R.id.addedititemPhotoText, "field 'photoText'");
    view = finder.findRequiredView(source, R.id.addedititemType, "field 'type'");
    target.type = finder.castView(view, R.id.addedititemType, "field 'type'");
    view = finder.findRequiredView(source, R.id.addedititemSubtype, "field 'subtype'");
    target.subtype = finder.castView(view, R.id.addedititemSubtype, "field 'subtype'");
    view = finder.findRequiredView(source, R.id.addedititemBrand, "field 'brand'");
    target.brand = finder.castView(view, R.id.addedititemBrand, "field 'brand'");
    view = finder.findRequiredView(source, R.id.addedititemModel, "field 'model'");
    target.model = finder.castView(view, R.id.addedititemModel, "field 'model'");
    view = finder.findRequiredView(source, R.id.addedititemNewmodel, "field 'newmodel' and method 'onNewModelTextChagned'");
    target.newmodel = finder.castView(view, R.id.addedititemNewmodel, "field 'newmodel'");
    ((TextView) view).addTextChangedListener(
      new android.text.TextWatcher() {
        @Override public void afterTextChanged(
          android.text.Editable p0
        ) {
        }
        @Override public void beforeTextChanged(
          java.lang.CharSequence p0,
           int p1,
           int p2,
           int p3
        ) {
        }
        @Override public void onTextChanged(
          java.lang.CharSequence p0,
           int p1,
           int p2,
           int p3
        ) {
          target.onNewModelTextChagned(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.addedititemDetails, "field 'details'");
    target.details = finder.castView(view, R.id.addedititemDetails, "field 'details'");
    view = finder.findRequiredView(source, R.id.addedititemSave, "field 'save'");
    target.save = finder.castView(view, R.id.addedititemSave, "field 'save'");
    view = finder.findRequiredView(source, R.id.addedititemNewbrand, "field 'newbrand' and method 'onNewBrandTextChanged'");
    target.newbrand = finder.castView(view, R.id.addedititemNewbrand, "field 'newbrand'");
    ((TextView) view).addTextChangedListener(
      new android.text.TextWatcher() {
        @Override public void afterTextChanged(
          android.text.Editable p0
        ) {
        }
        @Override public void beforeTextChanged(
          java.lang.CharSequence p0,
           int p1,
           int p2,
           int p3
        ) {
        }
        @Override public void onTextChanged(
          java.lang.CharSequence p0,
           int p1,
           int p2,
           int p3
        ) {
          target.onNewBrandTextChanged(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the listeners added in inject still reach target through their
   * captured final reference.
   */
  @Override public void reset(T target) {
    target.root = null;
    target.progress = null;
    target.photo = null;
    target.photoSrc = null;
    target.photoText = null;
    target.type = null;
    target.subtype = null;
    target.brand = null;
    target.model = null;
    target.newmodel = null;
    target.details = null;
    target.save = null;
    target.newbrand = null;
  }
}
