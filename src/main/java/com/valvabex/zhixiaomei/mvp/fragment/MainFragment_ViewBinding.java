/*
 * Binds MainFragment's views: it looks up the search layout and connects the search box and the
 * cyc button to onViewClicked through debouncing listeners. unbind undoes each of these steps and
 * clears the target. It can succeed only once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.fragment.BaseViewPagerFragment_ViewBinding;

public class MainFragment_ViewBinding extends BaseViewPagerFragment_ViewBinding {
  private MainFragment target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View view7f0903a2;

  private View view7f090151;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_edittext, "method 'onViewClicked'");
    view7f0903a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cyc, "method 'onViewClicked'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // target doubles as the flag showing whether the bindings are still active.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;

    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;

    super.unbind();
  }
}
