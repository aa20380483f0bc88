/*
 * Sets GiftListFragment's rv to the R.id.rv view inside the source passed in, and nulls it again
 * on unbind. There is no decor-view form, because the fragment supplies its own root view.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;

/**
 * ButterKnife binding for GiftListFragment: assigns the gift grid.
 */
public class GiftListFragment_ViewBinding implements Unbinder {
  private GiftListFragment target;

  public GiftListFragment_ViewBinding(GiftListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftListFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
