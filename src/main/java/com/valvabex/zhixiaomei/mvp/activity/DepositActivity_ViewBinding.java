/*
 * Binds DepositActivity's eight views from its layout into the activity's fields. Clicks on the
 * lock, commit and edit views go to onViewClicked, which switches on the view id. Only those three
 * clickable views are also kept here, so unbind can detach their listeners before it clears the
 * activity fields and calls the base unbind. A second unbind throws.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class DepositActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DepositActivity target;

  private View btnLockView;

  private View btnCommitView;

  private View btnEditView;

  public DepositActivity_ViewBinding(DepositActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws an error naming the field and method if btn_lock is missing; the cast then checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_lock, "field 'btnLock' and method 'onViewClicked'");
    target.btnLock = Utils.castView(view, R.id.btn_lock, "field 'btnLock'", Button.class);
    btnLockView = view;
    // The debouncing listener drops repeat clicks that follow the first too quickly, before
    // onViewClicked runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input and display views need no click handling, so no view reference is kept for them.
    target.etMount = Utils.findRequiredViewAsType(source, R.id.et_mount, "field 'etMount'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.etZfb = Utils.findRequiredViewAsType(source, R.id.et_zfb, "field 'etZfb'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    // btn_edit is bound as a TextView, which matches the activity's field type.
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // target also serves as the bound flag, where null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLock = null;
    target.btnCommit = null;
    target.etMount = null;
    target.tvBalance = null;
    target.etName = null;
    target.etNick = null;
    target.etZfb = null;
    target.btnEdit = null;

    // Clearing each listener drops that view's reference back to the activity.
    btnLockView.setOnClickListener(null);
    btnLockView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;

    super.unbind();
  }
}
