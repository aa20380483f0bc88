/*
 * Connects a BaseViewPagerFragment's tab strip, pager and optional empty view to views found in a
 * source layout, and sends clicks on the reload view to the fragment's onEmptyViewClicked. The
 * constructor does every lookup at once, and unbind reverses them a single time by clearing the
 * fragment's fields and detaching the click listener.
 */
package com.valvabex.zhixiaomei.base.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.widget.EmptyView;

public class BaseViewPagerFragment_ViewBinding implements Unbinder {
  private BaseViewPagerFragment target;

  private View tvEmptyView;

  public BaseViewPagerFragment_ViewBinding(final BaseViewPagerFragment target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the view is missing or has another type. The
    // empty view may be absent, in which case the field stays null.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mEmptyView = Utils.findOptionalViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
    View view;
    // reload is looked up without a required check, so the click listener is attached only when
    // the layout contains it.
    view = source.findViewById(R.id.reload);
    if (view != null) {
      // Kept so unbind can remove the listener later.
      tvEmptyView = view;
      // The debouncing listener filters out repeated clicks that arrive in quick succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEmptyViewClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseViewPagerFragment target = this.target;
    // A second unbind fails here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEmptyView = null;

    if (tvEmptyView != null) {
      tvEmptyView.setOnClickListener(null);
      tvEmptyView = null;
    }
  }
}
