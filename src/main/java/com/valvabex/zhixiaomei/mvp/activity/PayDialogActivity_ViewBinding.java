/*
 * Binds the price label and the two pay-way marks to fields of the activity. It attaches one
 * debouncing listener to each of four clickable views, and all four call onViewClicked, which
 * tells them apart by id. The clickable views are bound only for their click method, so their only
 * references live in this object. unbind detaches their listeners, nulls both sets and may run
 * once.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for PayDialogActivity: assigns the amount and the two pay way marks, and
 * routes clicks on close, both pay ways and pay to onViewClicked.
 */
public class PayDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayDialogActivity target;

  private View closeView;

  private View layoutZfbView;

  private View layoutWxView;

  private View btnPayView;

  public PayDialogActivity_ViewBinding(PayDialogActivity target) {
    // The window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PayDialogActivity_ViewBinding(final PayDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with the field's name when the id is missing or the view has
    // another type.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    // Close is not a field of the activity, so this view is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    // A second click arriving before the first has been handled is ignored, so a double tap on pay
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zfb, "method 'onViewClicked'");
    layoutZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wx, "method 'onViewClicked'");
    layoutWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayDialogActivity target = this.target;
    // A null target marks cleared bindings, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.ivZfb = null;
    target.ivWx = null;

    // The listeners are detached so the views stop holding the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    layoutZfbView.setOnClickListener(null);
    layoutZfbView = null;
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    super.unbind();
  }
}
