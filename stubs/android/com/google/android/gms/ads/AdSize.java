// Stand-in for the Google Mobile Ads banner size: full width, a fixed height in dp.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * The SDK's SMART_BANNER instead takes its height from the screen size.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }
}
