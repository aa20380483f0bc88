/*
 * Binds GiftDialogActivity's back image, balance label and pay button. The back image's clicks go
 * to onIvBackClicked and the pay button's clicks go to onViewClicked. Both target methods take no
 * arguments, so the clicked view is not passed on. Both clickable views are stored so that unbind
 * can remove their listeners, and unbind may run only once.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseViewPagerActivity_ViewBinding;

public class GiftDialogActivity_ViewBinding extends BaseViewPagerActivity_ViewBinding {
  private GiftDialogActivity target;

  private View tvBackView;

  private View btnPayView;

  public GiftDialogActivity_ViewBinding(GiftDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftDialogActivity_ViewBinding(final GiftDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The back control is an ImageView, and its clicks call onIvBackClicked, which finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onIvBackClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    target.pulNum = Utils.findRequiredViewAsType(source, R.id.pul_num, "field 'pulNum'", TextView.class);
    // The pay button's clicks call onViewClicked without the view, matching that method's empty
    // parameter list.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GiftDialogActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.pulNum = null;
    target.btnPay = null;

    // Listeners are cleared on the stored views, because the fields on target were nulled above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    super.unbind();
  }
}
