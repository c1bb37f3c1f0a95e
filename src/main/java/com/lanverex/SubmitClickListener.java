/*
 * Runs the checks in a fixed order, type first and then the detail fields, and stops at the first
 * failure with a toast. Only then does it build an AddItemRequest with the token, type slug,
 * subtype, brand, model, detail data and encoded photo. It sends the request, and the reply goes
 * to addItemCallback.
 */
package com.lanverex;

import android.text.TextUtils;
import android.view.View;

import com.lanverex.api.ItemDetailUpdateRequest;
import com.lanverex.api.request.AddItemRequest;
import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.ItemTypeItem;
import com.lanverex.api.response.ModelItem;
import com.lanverex.api.response.SubtypeItem;
import com.lanverex.util.PhotoPicker;
import com.lanverex.util.UserPrefs;

import java.util.ArrayList;

/**
 * Checks the add form and sends the new item. A typed brand or model replaces the spinner's
 * choice; the model spinner counts only while no new brand is typed.
 */
class SubmitClickListener implements View.OnClickListener {

	final AdditemActivity activity;

	SubmitClickListener(AdditemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ItemTypeItem type = (ItemTypeItem) activity.type.getSelectedItem();
		// Id 0 is treated as no choice, the same as no selected item.
		if (type == null || type.id == 0) {
			activity.showToast(activity.getString(R.string.add_edit_choose_type));
			return;
		}

		ArrayList<String> violations = activity.details.validate();
		if (!violations.isEmpty()) {
			// All detail violations are shown at once, one per line.
			activity.showToast(TextUtils.join("\n", violations));
			return;
		}

		AddItemRequest request = new AddItemRequest();
		request.token = UserPrefs.getToken(activity);
		request.type = type.slug;
		SubtypeItem subtype = (SubtypeItem) activity.subtype.getSelectedItem();
		request.subtype = subtype == null ? null : subtype.getId();

		request.brand = activity.newbrand.getText().toString();
		BrandItem brand = (BrandItem) activity.brand.getSelectedItem();
		// Example: with newbrand empty and a brand item selected, brandId is that item's id and
		// brand is sent as an empty string; typed text sends the text and leaves brandId unset.
		if (request.brand.length() == 0 && brand != null) {
			request.brandId = brand.getId();
		}

		request.model = activity.newmodel.getText().toString();
		ModelItem model = (ModelItem) activity.model.getSelectedItem();
		// A model item with id 0 counts as no choice, so model stays the empty typed text.
		if (request.model.length() == 0 && request.brand.length() == 0 && model != null && model.id != 0) {
			request.model = model.name;
		}

		request.details = activity.details.getData();
		request.photo = PhotoPicker.encodePhoto(activity.photoPath);

		new ItemDetailUpdateRequest(activity, request, activity.addItemCallback).execute();
	}
}
