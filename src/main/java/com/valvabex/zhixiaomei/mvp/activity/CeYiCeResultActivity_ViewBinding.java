/*
 * Binds CeYiCeResultActivity's scroll view by id, either from the window's decor view or from a
 * given root. The base list-activity binding handles its own fields. unbind clears the field,
 * throws if called twice, and then releases the base bindings.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity_ViewBinding;
import com.valvabex.zhixiaomei.widget.MyScrollView;

public class CeYiCeResultActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private CeYiCeResultActivity target;

  public CeYiCeResultActivity_ViewBinding(CeYiCeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CeYiCeResultActivity_ViewBinding(CeYiCeResultActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup, so a layout without this id fails as soon as binding runs.
    target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    CeYiCeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scollview = null;

    super.unbind();
  }
}
