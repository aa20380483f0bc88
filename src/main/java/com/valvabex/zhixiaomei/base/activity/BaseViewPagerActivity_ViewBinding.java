/*
 * Binds the tab strip, pager and empty-state view of BaseViewPagerActivity on top of the views its
 * parent binder sets up. tab and vp are required, so a layout missing either makes the constructor
 * fail, while empty may be absent and is then null. unbind nulls its own three fields first and
 * then calls the parent's unbind; calling it twice throws IllegalStateException.
 */
package com.valvabex.zhixiaomei.base.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.widget.EmptyView;

public class BaseViewPagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseViewPagerActivity target;

  @UiThread
  public BaseViewPagerActivity_ViewBinding(BaseViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseViewPagerActivity_ViewBinding(BaseViewPagerActivity target, View source) {
    // The parent constructor runs first, so the base views are bound before the pager views.
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mEmptyView = Utils.findOptionalViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    BaseViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEmptyView = null;

    super.unbind();
  }
}
