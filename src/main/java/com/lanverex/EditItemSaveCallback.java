/*
 * Runs when the item update request returns. It reads the form again to decide which brand and
 * model names go back to the calling screen.
 */
package com.lanverex;

import android.app.Activity;
import android.content.Intent;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.ItemUpdateRequest;
import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.ItemMessageResponse;
import com.lanverex.api.response.ModelItem;

/**
 * On success returns the saved brand and model names under "brand" and "model" and closes the
 * form; otherwise shows the server's message.
 */
class EditItemSaveCallback implements ApiCallback<ItemUpdateRequest, ItemMessageResponse> {

	final EditItemActivity activity;

	EditItemSaveCallback(EditItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiRequestContext<ItemUpdateRequest, ItemMessageResponse> ctx, ItemMessageResponse resp) {
		if (resp.isOk()) {
			String brand = activity.newbrand.getText().toString();
			String model = activity.newmodel.getText().toString();
			BrandItem brandItem = (BrandItem) activity.brand.getSelectedItem();
			ModelItem modelItem = (ModelItem) activity.model.getSelectedItem();
			// Spinner names fill in only for fields left blank, and the model only when the brand
			// also came from the spinner. Entries with id 0 are never used as names. Example: with
			// a blank brand field, spinner brand id 4 and a typed model, the result is that
			// brand's name plus the typed model.
			if (brand.length() == 0 && brandItem != null && brandItem.id != 0) {
				brand = brandItem.name;
				if (model.length() == 0 && modelItem != null && modelItem.id != 0) {
					model = modelItem.name;
				}
			}

			Intent intent = new Intent();
			intent.putExtra("brand", brand);
			intent.putExtra("model", model);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			activity.showToast(resp.toString());
		}
	}
}
