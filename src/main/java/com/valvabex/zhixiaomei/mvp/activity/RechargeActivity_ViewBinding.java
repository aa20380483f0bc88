/*
 * Binds RechargeActivity's etPrice and btnCommit from the layout and sends debounced clicks on
 * btn_commit to onViewClicked. unbind nulls those fields, removes the click listener, and then
 * lets the base binding release its own part.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeActivity target;

  private View btnCommitView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup also checks the type. A layout that lacks et_price, or has a non-EditText under
    // that id, fails here at bind time.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    View view;
    // btn_commit serves as a field and as a click target. It is found once and also kept in
    // btnCommitView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // The base unbind runs last, after this class has cleared its own references.
    super.unbind();
  }
}
