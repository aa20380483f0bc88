/*
 * Base for fragments that show a tab strip over a ViewPager. The layout is fixed, initUI links the
 * TabLayout to the pager, and initData builds pages from the subclass's titles, fragments and tab
 * mode. setViewPagerData installs a FragmentWithTitleAdapter on the child fragment manager and
 * sets tab visibility and mode by page count. Clicks on the empty view, or on an optional reload
 * view, go to the overridable onEmptyViewClicked.
 */
package com.valvabex.zhixiaomei.base.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.tabs.TabLayout;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.FragmentWithTitleAdapter;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.widget.EmptyView;

import java.util.Arrays;
import java.util.List;

public abstract class BaseViewPagerFragment<P extends APresenter> extends BaseFragment<P> {

	@BindView(R.id.tab)
	protected TabLayout mTabLayout;
	@BindView(R.id.vp)
	protected ViewPager mViewPager;
	@BindView(R.id.empty)
	EmptyView mEmptyView;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_view_pager;
	}
	///初始化控件
	protected final void initUI() {
		// Declared final, so subclasses cannot drop the tab-to-pager link; their own setup goes in
		// initView.
		super.initUI();
		mTabLayout.setupWithViewPager(mViewPager);
		if (mEmptyView != null) mEmptyView.setOnClickListener(v -> onEmptyViewClicked());
	}
	///设置ViewPager数据
	protected void initData() {
		setViewPagerData(getTitles(), getFragments(), getModel());
	}

	protected void setPageLimit(int limit) {
		mViewPager.setOffscreenPageLimit(limit);
	}

	/**
	 * Null arrays are ignored; any other arrays are wrapped as lists and passed to the list
	 * overload.
	 */
	public void setViewPagerData(String[] titles, Fragment[] fragments, int model) {
		if (titles != null && fragments != null) {
			setViewPagerData(Arrays.asList(titles), Arrays.asList(fragments), model);
		}
	}

	protected int getCurrentItem() {
		return mViewPager.getCurrentItem();
	}

	public void setViewPagerData(List<String> titles, List<Fragment> fragments, int model) {
		if (titles != null && fragments != null) {
			int listSize = fragments.size();
			int titleSize = titles.size();
			// The lists must be non-empty and of equal length; otherwise nothing changes, and the
			// empty view and the old adapter stay as they are.
			if (titleSize == 0 || listSize != titleSize) return;
			if (mEmptyView != null) mEmptyView.hide();
			mViewPager.setAdapter(new FragmentWithTitleAdapter(getChildFragmentManager(), titles, fragments));
			// One page hides the tabs, 2 to 4 pages default to fixed tabs and 5 or more to
			// scrollable tabs. Model -1 selects that default, and any other value goes to
			// setTabMode as is, e.g. 3 pages with model -1 gives MODE_FIXED.
			if (listSize == 1) {
				mTabLayout.setVisibility(View.GONE);
			} else if (listSize < 5) {
				mTabLayout.setVisibility(View.VISIBLE);
				if (model == -1) {
					mTabLayout.setTabMode(TabLayout.MODE_FIXED);
				} else {
					mTabLayout.setTabMode(model);
				}
			} else {
				mTabLayout.setVisibility(View.VISIBLE);
				if (model == -1) {
					mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
				} else {
					mTabLayout.setTabMode(model);
				}
			}
		}
	}

	public abstract String[] getTitles();

	public abstract Fragment[] getFragments();

	/**
	 * Returns a TabLayout tab mode, or -1 for the size-based default.
	 */
	public abstract int getModel();

	/**
	 * 点击空布局
	 * */
	@Optional
	@OnClick(R.id.reload)
	public void onEmptyViewClicked() { }
}
