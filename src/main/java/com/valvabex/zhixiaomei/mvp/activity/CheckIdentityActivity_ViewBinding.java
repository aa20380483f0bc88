/*
 * Connects CheckIdentityActivity's mRecyclerView field to the view with id rv and clears that
 * field again on unbind. The one-argument constructor searches the window's decor view, and a
 * second unbind throws IllegalStateException.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class CheckIdentityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckIdentityActivity target;

  @UiThread
  public CheckIdentityActivity_ViewBinding(CheckIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckIdentityActivity_ViewBinding(CheckIdentityActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rv is missing or is not a RecyclerView, so a mismatched layout fails when binding
    // rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
