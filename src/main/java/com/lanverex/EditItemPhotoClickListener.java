/*
 * Forwards taps on the edit form's photo to onPhotoClick, wired through the view injector. The
 * photo saved later is the one EditItemClickListener encodes from activity.photoPath.
 */
package com.lanverex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Extends the debouncing listener, so a quick repeat tap is dropped before it reaches
 * onPhotoClick.
 */
class EditItemPhotoClickListener extends DebouncingOnClickListener {
  final EditItemActivity$$ViewInjector injector;
  final EditItemActivity activity;

  EditItemPhotoClickListener(EditItemActivity$$ViewInjector injector, EditItemActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onPhotoClick();
  }
}
