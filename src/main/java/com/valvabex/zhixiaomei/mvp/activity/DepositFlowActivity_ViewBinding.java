/*
 * Binds DepositFlowActivity's list and two text views from its layout into the activity's fields,
 * and clears them on unbind. There are no click handlers, so only the target is kept.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class DepositFlowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DepositFlowActivity target;

  public DepositFlowActivity_ViewBinding(DepositFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base class binds first, and each lookup throws if its id is missing from the root.
   */
  public DepositFlowActivity_ViewBinding(DepositFlowActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositFlowActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvPrice = null;
    target.tvAccount = null;

    super.unbind();
  }
}
