/*
 * Supplies a ViewPager with fragments and their tab titles from two parallel lists, where title i
 * labels fragment i. The page count comes from the fragment list alone, so the title list needs at
 * least as many entries.
 */
package com.valvabex.zhixiaomei.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Arrays;
import java.util.List;

public class FragmentWithTitleAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitles;
    private List<Fragment> mFragments;

    public FragmentWithTitleAdapter(FragmentManager fm, List<String> mTitles, List<Fragment> mFragments) {
        super(fm);
        this.mTitles = mTitles;
        this.mFragments = mFragments;
    }

    /**
     * Arrays.asList wraps the arrays in fixed-size lists backed by them, so later writes to the
     * arrays show through.
     */
    public FragmentWithTitleAdapter(FragmentManager fm, String[] mTitles, Fragment[] mFragments) {
        super(fm);
        this.mTitles = Arrays.asList(mTitles);
        this.mFragments = Arrays.asList(mFragments);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
    
    /**
     * Reports every page as moved, so notifyDataSetChanged drops and rebuilds all pages instead of
     * keeping the ones already held.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
