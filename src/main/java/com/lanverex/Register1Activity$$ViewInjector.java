/*
 * Binds Register1Activity's views for ButterKnife: inject looks up each view by id in source,
 * casts it to the field's type and stores it on target. It then puts click listeners on the Next
 * and terms views. reset clears the ten view fields again.
 */
package com.lanverex;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class Register1Activity$$ViewInjector<T extends Register1Activity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the id is not in the inflated
    // layout, so every one of these views must exist there.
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
    view = finder.findRequiredView(source, R.id.register1Email, "field 'email'");
    target.email = finder.castView(view, R.id.register1Email, "field 'email'");
    view = finder.findRequiredView(source, R.id.register1Repeatemail, "field 'repeatEmail'");
    target.repeatEmail = finder.castView(view, R.id.register1Repeatemail, "field 'repeatEmail'");
    view = finder.findRequiredView(source, R.id.register1Password, "field 'password'");
    target.password = finder.castView(view, R.id.register1Password, "field 'password'");
    view = finder.findRequiredView(source, R.id.register1Repeatpassword, "field 'repeatPassword'");
    target.repeatPassword = finder.castView(view, R.id.register1Repeatpassword, "field 'repeatPassword'");
    view = finder.findRequiredView(source, R.id.register1Conditions, "field 'conditions'");
    target.conditions = finder.castView(view, R.id.register1Conditions, "field 'conditions'");
    view = finder.findRequiredView(source, R.id.register1Next, "method 'onNextClick'");
    // Both listeners are given this injector and the target activity.
    view.setOnClickListener(new Register1NextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register1TermsAndPrivacyConditions, "method 'onTermsAndPrivacyConditionsClick'");
    view.setOnClickListener(new Register1TermsClickListener(this, target));
  }

  /**
   * Nulls every bound field, so any later use of these views throws NullPointerException. The
   * click listeners set in inject are not removed.
   */
  @Override public void reset(T target) {
    target.country = null;
    target.region = null;
    target.birthyear = null;
    target.sex = null;
    target.name = null;
    target.email = null;
    target.repeatEmail = null;
    target.password = null;
    target.repeatPassword = null;
    target.conditions = null;
  }
}
