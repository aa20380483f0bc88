/*
 * ButterKnife binding that finds frame and top_view in the activity's decor view and assigns them
 * to its fields, failing if either view is missing; unbind clears both fields, then the base
 * bindings.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
    target.topView = null;

    super.unbind();
  }
}
