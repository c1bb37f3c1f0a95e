/*
 * Binds AboutActivity's views once its layout is set. It stores the version TextView in the target
 * and attaches click listeners to the rules and privacy rows, while reset clears only the stored
 * field.
 */
package com.lanverex;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class AboutActivity$$ViewInjector<T extends AboutActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aboutVersion, "field 'aboutVersion'");
    target.aboutVersion = finder.castView(view, R.id.aboutVersion, "field 'aboutVersion'");
    // The rules and privacy views are only given listeners, not stored, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.aboutRules, "method 'onAboutRulesClick'");
    view.setOnClickListener(
      new AboutRulesClickListener(this, target));
    view = finder.findRequiredView(source, R.id.aboutPrivacy, "method 'onAboutPrivacyClick'");
    view.setOnClickListener(
      new AboutPrivacyClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.aboutVersion = null;
  }
}
