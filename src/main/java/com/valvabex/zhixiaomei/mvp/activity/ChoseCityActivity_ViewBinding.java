/*
 * Binds ChoseCityActivity's city label and its three RecyclerViews to their layout ids, and routes
 * clicks on tv_city and reset_address to onViewClicked. The two clickable views are kept in fields
 * so unbind can detach their listeners. unbind also nulls the bound fields and throws if called a
 * second time.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class ChoseCityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoseCityActivity target;

  private View tvCityView;

  private View resetAddressView;

  @UiThread
  public ChoseCityActivity_ViewBinding(ChoseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseCityActivity_ViewBinding(final ChoseCityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // tv_city is both a bound field and a click target, so the found view is cast for the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable runs on the
    // main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pRv = Utils.findRequiredViewAsType(source, R.id.p_rv, "field 'pRv'", RecyclerView.class);
    target.cRv = Utils.findRequiredViewAsType(source, R.id.c_rv, "field 'cRv'", RecyclerView.class);
    target.hotcityRv = Utils.findRequiredViewAsType(source, R.id.hotcity_rv, "field 'hotcityRv'", RecyclerView.class);
    // reset_address has no field, only a click binding, so it is looked up without a type and kept
    // only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.reset_address, "method 'onViewClicked'");
    resetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.pRv = null;
    target.cRv = null;
    target.hotcityRv = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    resetAddressView.setOnClickListener(null);
    resetAddressView = null;

    super.unbind();
  }
}
