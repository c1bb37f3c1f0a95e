/*
 * Binds Register1OauthActivity's views for ButterKnife: inject finds each required view by id,
 * casts it onto the matching field of target, and sets click listeners on the Next and terms
 * views. It binds six fields and no email or password views, so the OAuth layout does not need
 * them.
 */
package com.lanverex;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class Register1OauthActivity$$ViewInjector<T extends Register1OauthActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error that names the field.
    view = finder.findRequiredView(source, R.id.register1Country, "field 'country'");
    target.country = finder.castView(view, R.id.register1Country, "field 'country'");
    view = finder.findRequiredView(source, R.id.register1Province, "field 'region'");
    target.region = finder.castView(view, R.id.register1Province, "field 'region'");
    view = finder.findRequiredView(source, R.id.register1Birthyear, "field 'birthyear'");
    target.birthyear = finder.castView(view, R.id.register1Birthyear, "field 'birthyear'");
    view = finder.findRequiredView(source, R.id.register1Sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.register1Sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.register1Name, "field 'name'");
    target.name = finder.castView(view, R.id.register1Name, "field 'name'");
    view = finder.findRequiredView(source, R.id.register1Conditions, "field 'conditions'");
    target.conditions = finder.castView(view, R.id.register1Conditions, "field 'conditions'");
    view = finder.findRequiredView(source, R.id.register1Next, "method 'onNextClick'");
    view.setOnClickListener(new Register1OauthNextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register1TermsAndPrivacyConditions, "method 'onTermsAndPrivacyConditionsClick'");
    view.setOnClickListener(new Register1OauthTermsClickListener(this, target));
  }

  /**
   * Clears the six bound fields; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.country = null;
    target.region = null;
    target.birthyear = null;
    target.sex = null;
    target.name = null;
    target.conditions = null;
  }
}
