/*
 * Lays out the tutorial screen and gives its pager an adapter built from this activity and its
 * support fragment manager; the adapter supplies the pages.
 */
package com.lanverex;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lanverex.viewpager.TutorialPagerAdapter;

/**
 * Shows the tutorial pages, one per swipe.
 */
public class TutorialActivity extends DefaultFragmentActivity {

    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the pager lookup finds nothing.
        setContentView(R.layout.activity_tutorial);

        pager = (ViewPager) findViewById(R.id.tutorialPager);
        pager.setAdapter(new TutorialPagerAdapter(this, getSupportFragmentManager()));
    }
}
