/*
 * Save button handler for the edit form. It validates the detail fields first, then builds an
 * ItemUpdateRequest from the type and subtype spinners, the typed or selected brand and model, the
 * detail data and the encoded photo. It sends the request with the activity's saveCallback as the
 * reply handler.
 */
package com.lanverex;

import android.text.TextUtils;
import android.view.View;

import com.lanverex.api.ItemDetailSaveRequest;
import com.lanverex.api.request.ItemUpdateRequest;
import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.ItemTypeItem;
import com.lanverex.api.response.ModelItem;
import com.lanverex.api.response.SubtypeItem;
import com.lanverex.util.PhotoPicker;
import com.lanverex.util.UserPrefs;

import java.util.ArrayList;

/**
 * Checks the edit form and saves the item named by the screen's "item_id" extra. A typed brand or
 * model replaces the spinner's choice, as on the add form.
 */
class EditItemClickListener implements View.OnClickListener {

	final EditItemActivity activity;

	EditItemClickListener(EditItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ArrayList<String> violations = activity.details.validate();
		// Any violation stops the save, and all messages show in one toast, one per line.
		if (!violations.isEmpty()) {
			activity.showToast(TextUtils.join("\n", violations));
			return;
		}

		ItemUpdateRequest request = new ItemUpdateRequest();
		// getInt gives 0 when the item_id key is missing.
		request.itemId = activity.getIntent().getExtras().getInt("item_id");
		request.token = UserPrefs.getToken(activity);
		// A type must be selected, because its slug is read straight from the selection.
		request.type = ((ItemTypeItem) activity.type.getSelectedItem()).slug;
		SubtypeItem subtype = (SubtypeItem) activity.subtype.getSelectedItem();
		request.subtype = subtype == null ? null : subtype.getId();

		String newBrand = activity.newbrand.getText().toString();
		// The typed brand is always set, even when empty, and brandId is added only when nothing
		// was typed.
		request.setBrand(newBrand);
		BrandItem brand = (BrandItem) activity.brand.getSelectedItem();
		if (newBrand.length() == 0 && brand != null) {
			request.brandId = brand.getId();
		}

		request.model = activity.newmodel.getText().toString();
		ModelItem model = (ModelItem) activity.model.getSelectedItem();
		// The spinner model is used only when neither brand nor model was typed and the entry's id
		// is nonzero. With a typed brand, the spinner model belongs to the spinner's brand, so it
		// is not sent. Example: both fields empty and spinner model id 5 sends that model's name.
		if (request.model.length() == 0 && newBrand.length() == 0 && model != null && model.id != 0) {
			request.model = model.name;
		}

		request.setDetails(activity.details.getData());
		request.photo = PhotoPicker.encodePhoto(activity.photoPath);

		new ItemDetailSaveRequest(activity, request, activity.saveCallback).execute();
	}
}
