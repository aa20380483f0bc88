/*
 * Binds ChangeOrderPasswordActivity's code view and next button, and routes clicks on btn_next and
 * tv_forgot to onViewClicked. Both click listeners are DebouncingOnClickListeners, which ignore a
 * click that follows another too closely. References to the clicked views are kept so unbind can
 * detach their listeners, clear the fields and release the base bindings.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;
import com.tuo.customview.VerificationCodeView;

public class ChangeOrderPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeOrderPasswordActivity target;

  private View btnNextView;
  private View forgotView;

  public ChangeOrderPasswordActivity_ViewBinding(ChangeOrderPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeOrderPasswordActivity_ViewBinding(final ChangeOrderPasswordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.icv1 = Utils.findRequiredViewAsType(source, R.id.icv_1, "field 'icv1'", VerificationCodeView.class);
    View view;
    // A single lookup serves both the field and the click binding, so the message names both.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_forgot has no field on the activity; only its click is bound, so the view is kept only
    // here.
    view = Utils.findRequiredView(source, R.id.tv_forgot, "method 'onViewClicked'");
    forgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeOrderPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icv1 = null;
    target.btnNext = null;

    // Removing the listeners stops later clicks from calling into an activity whose fields have
    // already been cleared.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    forgotView.setOnClickListener(null);
    forgotView = null;

    super.unbind();
  }
}
