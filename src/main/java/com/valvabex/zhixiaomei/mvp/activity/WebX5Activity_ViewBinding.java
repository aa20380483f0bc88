/*
 * Binds WebX5Activity's views for ButterKnife: the constructor finds the layout and top_view views
 * in the source view, the window's decor view by default, and stores them in the activity's
 * fields, failing when either is absent. unbind nulls both fields once and throws if called again.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class WebX5Activity_ViewBinding extends BaseActivity_ViewBinding {
  private WebX5Activity target;

  public WebX5Activity_ViewBinding(WebX5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebX5Activity_ViewBinding(WebX5Activity target, View source) {
    super(target, source);

    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
  }

  @Override
  public void unbind() {
    WebX5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.topView = null;

    super.unbind();
  }
}
