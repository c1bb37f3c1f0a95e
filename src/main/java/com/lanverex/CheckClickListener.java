/*
 * Click listener for the check button on the item check screen. It is wired through the view
 * injector and forwards each accepted tap to onCheckClick, whatever view was tapped.
 */
package com.lanverex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a quick repeat tap is dropped before it reaches onCheckClick.
 */
class CheckClickListener extends DebouncingOnClickListener {
  final CheckItemActivity$$ViewInjector injector;
  final CheckItemActivity activity;

  CheckClickListener(CheckItemActivity$$ViewInjector injector, CheckItemActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onCheckClick();
  }
}
