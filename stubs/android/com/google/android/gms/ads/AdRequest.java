// Stand-in for the Google Mobile Ads request: carries nothing, the banner stand-in shows without it.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
