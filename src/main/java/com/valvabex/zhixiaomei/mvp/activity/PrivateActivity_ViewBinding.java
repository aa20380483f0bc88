/*
 * Points PrivateActivity's mRecyclerView at the R.id.rv view inside the given source and clears it
 * again on unbind. The base binding runs first when binding and last when unbinding.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for PrivateActivity: assigns the menu list.
 */
public class PrivateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrivateActivity target;

  public PrivateActivity_ViewBinding(PrivateActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set, or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateActivity_ViewBinding(PrivateActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrivateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
