/*
 * ButterKnife binding for BaseListFragment. The constructor looks up the refresh layout and
 * recycler view as required views and the scroll view as optional, and stores them in the target's
 * fields; unbind clears those fields and can run only once.
 */
package com.valvabex.zhixiaomei.base.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.widget.MyScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The optional lookup leaves mScrollView null, rather than throwing, when the layout has no
    // R.id.scroll view.
    target.mScrollView = Utils.findOptionalViewAsType(source, R.id.scroll, "field 'mScrollView'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mScrollView = null;
  }
}
