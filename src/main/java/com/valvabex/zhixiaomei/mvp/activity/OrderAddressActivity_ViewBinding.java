/*
 * Binds OrderAddressActivity's list, empty-state image and empty-state container from a root view.
 * No click handlers are set. unbind nulls the three fields and rejects a second call.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class OrderAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderAddressActivity target;

  public OrderAddressActivity_ViewBinding(OrderAddressActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAddressActivity_ViewBinding(OrderAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The message names the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderAddressActivity target = this.target;
    // Clearing target first makes any further unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivEmpty = null;
    target.vEmpty = null;

    super.unbind();
  }
}
