/*
 * Connects the phone sign-in screen's views to its fields and routes taps on back, get-code and
 * login to onViewClicked, after the base activity binding. Each view is looked up as required, so
 * a layout without one of these ids fails when binding. unbind nulls every field, detaches the
 * three click listeners and then releases the base bindings; calling it a second time throws.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;
import com.valvabex.zhixiaomei.widget.SingleClearEditView;

public class BindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindPhoneActivity target;

  /**
   * Clickable views are held separately from the target so their listeners can still be removed
   * once the target's fields are nulled.
   */
  private View ivBackClick;
  private View btnGetCodeClick;
  private View btnLoginClick;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Clickable views are found as plain views first and then cast, so the same reference serves
    // both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // Debouncing drops a second tap arriving right after the first, so a quick double tap cannot
    // send two code requests or two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one step; a wrong widget type in
    // the layout fails here.
    target.tabbackground = Utils.findRequiredViewAsType(source, R.id.tabbackground, "field 'tabbackground'", ConstraintLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", SingleClearEditView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", SingleClearEditView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etInvitationcode = Utils.findRequiredViewAsType(source, R.id.et_invitationcode, "field 'etInvitationcode'", SingleClearEditView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A nulled target shows the bindings were already cleared, so repeated unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabbackground = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.llCode = null;
    target.etInvitationcode = null;
    target.btnLogin = null;
    target.layoutLogin = null;

    // Listeners are detached so the views no longer call into an unbound activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    btnGetCodeClick.setOnClickListener(null);
    btnGetCodeClick = null;
    btnLoginClick.setOnClickListener(null);
    btnLoginClick = null;

    // The base class releases its bindings last.
    super.unbind();
  }
}
