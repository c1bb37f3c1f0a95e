// Stand-in for the Google Mobile Ads banner view: a plain banner-sized box saying "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setVisibility(GONE);
    }

    public void setAdSize(AdSize adSize) {
        setHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the banner, labelled "Ad", once its unit is set. */
    public void loadAd(AdRequest request) {
        // Without a unit id this quietly does nothing, while the SDK's AdView throws
        // IllegalStateException.
        if (adUnitId != null) {
            setText("Ad");
            setVisibility(VISIBLE);
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        setVisibility(GONE);
    }
}
