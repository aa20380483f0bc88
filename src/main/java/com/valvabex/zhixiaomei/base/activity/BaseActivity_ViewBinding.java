/*
 * Looks up the optional base_toolbar view in a BaseActivity's decor view, or in a given root, and
 * stores it in mToolbarLayout; unbind clears it, and a second unbind throws IllegalStateException.
 */
package com.valvabex.zhixiaomei.base.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.widget.ToolbarLayout;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mToolbarLayout = Utils.findOptionalViewAsType(source, R.id.base_toolbar, "field 'mToolbarLayout'", ToolbarLayout.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarLayout = null;
  }
}
