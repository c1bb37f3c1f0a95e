/*
 * Process-wide setup. onCreate starts Crashlytics through Fabric and configures the shared image
 * loader, createDisplayOptions builds common image display settings, and getTracker lazily creates
 * one analytics tracker. The image loader singleton is initialized here, before any screen can use
 * it.
 */
package com.lanverex.application;

import io.fabric.sdk.android.Fabric;

import android.app.Application;
import android.graphics.Bitmap;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lanverex.R;

public class LanverexApplication extends Application {

    public static String projectNumber = "YOUR_PROJECT_NUMBER";

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        
        Fabric.with(this, new Crashlytics());

        // Three loading threads, with an unbounded disk cache kept under the app's cache
        // directory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3).diskCache(new UnlimitedDiscCache(getCacheDir()))
                .build();

        ImageLoader.getInstance().init(config);
    }

    public static DisplayImageOptions createDisplayOptions() {
        // RGB_565 stores 2 bytes per pixel instead of 4, so a 1000x1000 image takes about 2 MB
        // rather than 4 MB; the loading and no_photo drawables cover loading, empty URI and
        // failure.
        return new DisplayImageOptions.Builder().delayBeforeLoading(100).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(false)
                .showImageOnLoading(R.drawable.loading)
                .showImageForEmptyUri(R.drawable.no_photo).showImageOnFail(R.drawable.no_photo)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     * 
     * @return the shared {@link Tracker}, created from R.xml.global_tracker on first use
     */
    synchronized public Tracker getTracker() {
        // The synchronized method keeps concurrent first calls from creating two trackers.
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
            tracker.enableAdvertisingIdCollection(true);
        }
        return tracker;
    }


}
