/*
 * DebouncingOnClickListener owns onClick and calls doClick, so the work sits in doClick. It runs
 * the onNextClick handler of the Register1Activity given at construction alongside the injector.
 */
package com.lanverex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to Register1Activity.onNextClick.
 */
class Register1NextClickListener extends DebouncingOnClickListener {

  final Register1Activity$$ViewInjector injector;
  final Register1Activity activity;

  Register1NextClickListener(Register1Activity$$ViewInjector injector, Register1Activity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    activity.onNextClick();
  }
}
