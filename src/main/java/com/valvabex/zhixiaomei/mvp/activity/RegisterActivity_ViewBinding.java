/*
 * Finds RegisterActivity's three SingleClearEditView fields and its btn_register under the source
 * view. It stores the fields in the activity and forwards debounced clicks to
 * onBtnRegisterClicked. unbind clears all of these and then calls the base unbind.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;
import com.valvabex.zhixiaomei.widget.SingleClearEditView;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each field is looked up and type-checked as SingleClearEditView. The description string
    // names the field in the error if the view is missing or has another type.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", SingleClearEditView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", SingleClearEditView.class);
    target.mEtCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'mEtCardId'", SingleClearEditView.class);
    View view;
    // btn_register is used only for its click method, so the view is kept in btnRegisterView
    // rather than stored in the activity.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onBtnRegisterClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRegisterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtCardId = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    super.unbind();
  }
}
