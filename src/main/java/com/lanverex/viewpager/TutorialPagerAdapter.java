/*
 * Pager adapter for a fixed five-page tutorial. Page i is a Register4Fragment built from the i-th
 * drawable and i-th string of two parallel arrays, and that string also serves as the page title.
 * The context is kept only to resolve titles.
 */
package com.lanverex.viewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanverex.R;

public class TutorialPagerAdapter extends FragmentPagerAdapter {
    
    /**
     * Entry i here and entry i of tutorialTitles belong to the same page; getCount follows this
     * array's length.
     */
    public static final int[] tutorialImages = new int[] {
            R.drawable.tutorial_1,
            R.drawable.tutorial_2,
            R.drawable.tutorial_3,
            R.drawable.tutorial_4,
            R.drawable.tutorial_5 
            };
    public static final int[] tutorialTitles = new int[] {
            R.string.register4_tutorial_1,
            R.string.register4_tutorial_2,
            R.string.register4_tutorial_3,
            R.string.register4_tutorial_4,
            R.string.register4_tutorial_5 
            };
    
    Context context;

    public TutorialPagerAdapter(Context context, FragmentManager fm)
    {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int i)
    {
        // The modulo keeps the index in range; with five entries and getCount 5, i is 0 to 4 and
        // stays unchanged, while i = 7 would map to 2.
        return Register4Fragment.newInstance(tutorialImages[i % tutorialImages.length], tutorialTitles[i % tutorialTitles.length]);
    }

    @Override
    public int getCount()
    {
        return tutorialImages.length;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // The title is the same string shown on the page's body.
        return getContext().getString(tutorialTitles[position % tutorialTitles.length]);
    }

    public Context getContext()
    {
        return context;
    }

}
