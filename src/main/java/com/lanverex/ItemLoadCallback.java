/*
 * Reply handler for the single-item request on the item screen. It creates the banner ad once and
 * finds the type name in the local type table. It then writes the texts, the owner flag, the
 * detail fields and the photo into the activity and swaps the progress view for the content. The
 * detail fields are always read-only here, whoever owns the item.
 */
package com.lanverex;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.ItemPhotoRequest;
import com.lanverex.api.response.ItemResponse;
import com.lanverex.api.response.ItemTypeItem;
import com.lanverex.application.LanverexApplication;
import com.lanverex.database2.TypeDao;
import com.lanverex.util.AdHelper;
import com.lanverex.util.StringUtils;

/**
 * Fills the item screen from the loaded item. The edit and steal buttons show only to the owner,
 * and never in view-only mode. A non-OK response closes the screen.
 */
class ItemLoadCallback implements ApiCallback<ItemPhotoRequest, ItemResponse> {

	final UserItemActivity activity;

	ItemLoadCallback(UserItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiRequestContext<ItemPhotoRequest, ItemResponse> ctx, ItemResponse resp) {
		if (resp.isOk()) {
			// CREATE AD VIEW once; a reload keeps it
			if (activity.adView == null) {
				activity.adView = new AdView(activity);
				activity.adView.setAdSize(AdSize.SMART_BANNER);
				// The ad unit is chosen from the item's type, so the first successful load fixes
				// it.
				activity.adView.setAdUnitId(AdHelper.getAdString(activity, resp.type));
				activity.ad.addView(activity.adView);
				activity.adView.loadAd(new AdRequest.Builder().build());
			}

			// item_type is a slug; the name comes from the synced catalogue
			String typeName = resp.type;
			TypeDao typeDao = new TypeDao(activity);
			typeDao.open();
			// The loop has no early exit; when no slug matches, the raw slug is shown as the name.
			for (ItemTypeItem type : typeDao.getAll()) {
				if (type.slug.equals(resp.type)) {
					typeName = type.name;
				}
			}
			// The DAO is closed right after the lookup, so no database handle stays open after
			// this call.
			typeDao.close();

			activity.type.setText(StringUtils.unescapeQuotes(typeName));
			activity.subtype.setText(StringUtils.unescapeQuotes(resp.subtype));
			activity.brand.setText(StringUtils.unescapeQuotes(resp.brand));
			activity.model.setText(StringUtils.unescapeQuotes(resp.model));
			activity.itemName = resp.name;
			// editable follows ownership alone, while the buttons also hide in onlyView mode.
			activity.editable = resp.is_owner;
			activity.buttons.setVisibility(activity.onlyView || !resp.is_owner ? View.GONE : View.VISIBLE);

			activity.details.setOnlyView(true);
			activity.details.loadFields(resp.type, resp.getDetails());

			activity.photo = resp.photo;
			// Both a null and an empty photo URL fall back to the bundled no_photo image.
			if (resp.photo != null && resp.photo.compareTo("") != 0) {
				ImageLoader.getInstance().displayImage(resp.photo, activity.image, LanverexApplication.createDisplayOptions());
			} else {
				activity.image.setImageResource(R.drawable.no_photo);
			}

			activity.progress.setVisibility(View.GONE);
			activity.scroll.setVisibility(View.VISIBLE);
		} else {
			activity.showToast(activity.getString(R.string.add_edit_can_not_display_item));
			activity.finish();
		}
	}
}
