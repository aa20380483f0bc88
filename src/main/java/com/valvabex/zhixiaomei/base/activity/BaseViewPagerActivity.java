package com.valvabex.zhixiaomei.base.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvabex.zhixiaomei.adapter.FragmentWithTitleAdapter;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.widget.EmptyView;

/**
 * Screen of tabbed pages: a TabLayout (id tab) over a ViewPager (id vp), with an optional
 * EmptyView (id empty) shown until pages are set. initData sets the pages from getTitles,
 * getFragments and getMode; screens whose pages come later return null there and call
 * setViewPagerData when they have them.
 */
public abstract class BaseViewPagerActivity<P extends APresenter> extends BaseActivity<P> {

    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected EmptyView mEmptyView;

    @Override
    protected void initUI() {
        super.initUI();
        mTabLayout.setupWithViewPager(mViewPager);
        if (mEmptyView != null) {
            mEmptyView.setOnClickListener(v -> onEmptyViewClicked());
        }
    }

    @Override
    protected void initData() {
        setViewPagerData(getTitles(), getFragments(), getMode());
    }

    /**
     * Shows one page per title. Null, empty or mismatched arrays are ignored. A single page hides
     * the tabs; a mode of -1 picks MODE_FIXED for up to four pages and MODE_SCROLLABLE for more,
     * any other mode is passed to the TabLayout.
     */
    public void setViewPagerData(String[] titles, Fragment[] fragments, int mode) {
        if (titles == null || fragments == null || titles.length == 0 || titles.length != fragments.length) {
            return;
        }
        if (mEmptyView != null) {
            mEmptyView.hide();
        }
        mViewPager.setAdapter(new FragmentWithTitleAdapter(getSupportFragmentManager(), titles, fragments));
        if (fragments.length == 1) {
            mTabLayout.setVisibility(View.GONE);
            return;
        }
        mTabLayout.setVisibility(View.VISIBLE);
        if (mode == -1) {
            mTabLayout.setTabMode(fragments.length < 5 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(mode);
        }
    }

    public abstract String[] getTitles();

    public abstract Fragment[] getFragments();

    /**
     * Tab mode for the pages set in initData (see setViewPagerData).
     */
    public abstract int getMode();

    /**
     * Called when the empty view is tapped.
     */
    public void onEmptyViewClicked() {
    }
}
