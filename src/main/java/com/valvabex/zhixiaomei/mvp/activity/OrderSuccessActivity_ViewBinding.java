/*
 * Binds OrderSuccessActivity's address block, two buttons and two text views from a root view. The
 * three clickable views share one onViewClicked, which receives the clicked view so the activity
 * can switch on its id. unbind clears the fields and listeners, then calls the base unbind.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class OrderSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderSuccessActivity target;

  /**
   * Each clickable view is kept separately so unbind can remove its listener.
   */
  private View layoutAddressClickable;

  private View btnBackClickable;

  private View btnOrderListClickable;

  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each clickable view is looked up once, cast to the field's type and used for the listener.
    // The error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    layoutAddressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the activity's switch on view id pick the branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_list, "field 'btnOrderList' and method 'onViewClicked'");
    target.btnOrderList = Utils.castView(view, R.id.btn_order_list, "field 'btnOrderList'", Button.class);
    btnOrderListClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views get no listener, only a typed lookup that fails if the view is missing.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSuccessActivity target = this.target;
    // A repeated unbind throws instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAddress = null;
    target.btnBack = null;
    target.btnOrderList = null;
    target.tvName = null;
    target.tvAddress = null;

    // The listeners are removed so that the detached views no longer reference the activity.
    layoutAddressClickable.setOnClickListener(null);
    layoutAddressClickable = null;
    btnBackClickable.setOnClickListener(null);
    btnBackClickable = null;
    btnOrderListClickable.setOnClickListener(null);
    btnOrderListClickable = null;

    super.unbind();
  }
}
