/*
 * Finds the pager and the page counter in the activity's layout at construction and nulls both on
 * unbind. There are no click bindings, so unbind has no listeners to detach before handing over to
 * the base class.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for PreviewImageActivity: assigns the pager and the page number.
 */
public class PreviewImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PreviewImageActivity target;

  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    // The window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewImageActivity_ViewBinding(PreviewImageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewImageActivity target = this.target;
    // A null target marks cleared bindings, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvIndex = null;

    super.unbind();
  }
}
