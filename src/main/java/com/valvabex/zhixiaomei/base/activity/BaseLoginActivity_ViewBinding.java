/*
 * Attaches and detaches the two optional title-bar views of BaseLoginActivity. The constructors
 * look up base_toolbar and base_iv_back under the given root, the window's decor view by default,
 * and write them into the activity's fields, leaving null where a layout lacks them. unbind clears
 * both fields and the stored target, and a second unbind throws IllegalStateException.
 */
package com.valvabex.zhixiaomei.base.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.widget.ToolbarLayout;

public class BaseLoginActivity_ViewBinding implements Unbinder {
  private BaseLoginActivity target;

  @UiThread
  public BaseLoginActivity_ViewBinding(BaseLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLoginActivity_ViewBinding(BaseLoginActivity target, View source) {
    this.target = target;

    target.mToolbarLayout = Utils.findOptionalViewAsType(source, R.id.base_toolbar, "field 'mToolbarLayout'", ToolbarLayout.class);
    target.mIvBack = Utils.findOptionalViewAsType(source, R.id.base_iv_back, "field 'mIvBack'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarLayout = null;
    target.mIvBack = null;
  }
}
