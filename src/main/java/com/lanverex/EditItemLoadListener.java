/*
 * Fills EditItemActivity's form from an item response: the type, subtype, brand and model
 * spinners, the detail fields and the photo. It then swaps the progress view for the form. The
 * spinner steps run in dependency order, because each adapter is loaded from the selection made
 * just before it; moving a step would load lists for the wrong parent. A non-ok response shows a
 * toast and closes the activity, and a failed request closes it with no message.
 */
package com.lanverex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanverex.application.LanverexApplication;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.ItemPhotoRequest;
import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.ItemResponse;
import com.lanverex.api.response.ItemTypeItem;
import com.lanverex.api.response.SubtypeItem;
import com.lanverex.util.StringUtils;

class EditItemLoadListener implements ApiCallback<ItemPhotoRequest, ItemResponse> {

  final EditItemActivity activity;

  EditItemLoadListener(EditItemActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiRequestContext<ItemPhotoRequest, ItemResponse> context, ItemResponse response) {
    if (response.isOk()) {
      activity.typeAdapter.selectBySlug(activity.type, response.type);
      activity.subtypeAdapter.loadSubtypes(((ItemTypeItem) activity.type.getSelectedItem()));
      activity.subtypeAdapter.selectByName(activity.subtype, response.subtype);
      activity.brandAdapter.setType(((ItemTypeItem) activity.type.getSelectedItem()));
      // A brand name not found among the type's brands is treated as a new brand. Its text goes
      // into newbrand, and the rows holding the brand and model spinners, found two parents up,
      // are hidden.
      if (!activity.brandAdapter.selectByName(activity.brand, response.brand)) {
        activity.newbrand.setText(StringUtils.unescapeQuotes(response.brand));
        ((LinearLayout) activity.brand.getParent().getParent()).setVisibility(View.GONE);
        ((LinearLayout) activity.model.getParent().getParent()).setVisibility(View.GONE);
        //Nothing selected. New brand.
      }
      // Uses whatever brand and subtype are selected after the steps above. ModelSpinnerAdapter
      // leaves its list empty if either of them is null.
      activity.modelAdapter.loadModels((BrandItem) activity.brand.getSelectedItem(), (SubtypeItem) activity.subtype.getSelectedItem());
      if (!activity.modelAdapter.selectByName(activity.model, response.model)) {
        activity.newmodel.setText(StringUtils.unescapeQuotes(response.model));
        ((LinearLayout) activity.model.getParent().getParent()).setVisibility(View.GONE);
        //Nothing selected. New model.
      }

      activity.details.loadFields(response.type, response.getDetails());

      if (response.photo!=null && response.photo.compareTo("")!=0) {
        activity.photoSrc.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(response.photo, activity.photoSrc, LanverexApplication.createDisplayOptions());
      }

      // The selection listeners are attached only after the stored values have been restored.
      activity.type.setOnItemSelectedListener(activity.typeSelectedListener);
      activity.subtype.setOnItemSelectedListener(activity.subtypeSelectedListener);
      activity.brand.setOnItemSelectedListener(activity.brandSelectedListener);
      activity.progress.setVisibility(View.GONE);
      activity.root.setVisibility(View.VISIBLE);
    } else {
      activity.showToast(activity.getString(R.string.add_edit_can_not_display_item));
      activity.finish();
    }
  }

  @Override
  public void onRequestFailed(ApiRequestContext<ItemPhotoRequest, ItemResponse> context) {
    activity.finish();
  }
}
