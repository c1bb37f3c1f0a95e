/*
 * Binds AdditemActivity's form: each required view is looked up by id and cast into the matching
 * target field. The photo area, new-model field and new-brand field also get listeners that route
 * into the activity. The description strings only label a view in the error raised when a required
 * id is missing from the layout. reset nulls all thirteen stored fields but does not detach any
 * listener.
 */
package com.lanverex;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class AdditemActivity$$ViewInjector<T extends AdditemActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addedititemRoot, "field 'root'");
    target.root = finder.castView(view, R.id.addedititemRoot, "field 'root'");
    view = finder.findRequiredView(source, R.id.addedititemProgress, "field 'progress'");
    target.progress = finder.castView(view, R.id.addedititemProgress, "field 'progress'");
    // The photo container is both stored and made clickable, so the same View instance serves the
    // field and the click listener.
    view = finder.findRequiredView(source, R.id.addedititemPhoto, "field 'photo' and method 'onPhotoClick'");
    target.photo = finder.castView(view, R.id.addedititemPhoto, "field 'photo'");
    view.setOnClickListener(
      new AdditemPhotoClickListener(this, target));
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
    // The cast to TextView relies on this id pointing at a text view, which the EditText field
    // type already requires.
    view = finder.findRequiredView(source, R.id.addedititemNewmodel, "field 'newmodel' and method 'onNewModelTextChanged'");
    target.newmodel = finder.castView(view, R.id.addedititemNewmodel, "field 'newmodel'");
    ((android.widget.TextView) view).addTextChangedListener(new AdditemTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.addedititemDetails, "field 'details'");
    target.details = finder.castView(view, R.id.addedititemDetails, "field 'details'");
    view = finder.findRequiredView(source, R.id.addedititemSave, "field 'save'");
    target.save = finder.castView(view, R.id.addedititemSave, "field 'save'");
    // Same pattern for the new-brand field; its description names onNewBrandTextChanged as the
    // handler behind the watcher.
    view = finder.findRequiredView(source, R.id.addedititemNewbrand, "field 'newbrand' and method 'onNewBrandTextChanged'");
    target.newbrand = finder.castView(view, R.id.addedititemNewbrand, "field 'newbrand'");
    ((android.widget.TextView) view).addTextChangedListener(new BrandTextWatcher(this, target));
  }

  /**
   * Nulls the fields so the target no longer holds the views, but the listeners stay attached to
   * them.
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
