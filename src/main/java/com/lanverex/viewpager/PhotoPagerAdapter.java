/*
 * Pager adapter that shows one BigPhotoFragment per URI in a list. setPhotoUris replaces the whole
 * list and tells the pager to refresh.
 */
package com.lanverex.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends FragmentPagerAdapter {

    List<String> photoUris = new ArrayList<>();

    public PhotoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPhotoUris(List<String> uris)
    {
        // The caller's list is stored as is, and getCount and getItem read it directly.
        this.photoUris = uris;
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return BigPhotoFragment.newInstance(photoUris.get(i));
    }

    @Override
    public int getCount() {
        return photoUris.size();
    }

}
