/*
 * Wires NewOrderPasswordActivity's ButterKnife fields and click handlers. The constructor finds
 * each required view in the source tree, casts it and stores it on the activity. It also routes
 * clicks on the commit button and the forgot link to onViewClicked through debouncing listeners.
 * unbind reverses this once by nulling the fields and detaching the listeners; a second call
 * throws IllegalStateException.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;
import com.tuo.customview.VerificationCodeView;

public class NewOrderPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewOrderPasswordActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View btnCommitView;
  private View txtForgotView;

  @UiThread
  public NewOrderPasswordActivity_ViewBinding(NewOrderPasswordActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderPasswordActivity_ViewBinding(final NewOrderPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has another type.
    target.icv1 = Utils.findRequiredViewAsType(source, R.id.icv_1, "field 'icv1'", VerificationCodeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forgot, "field 'txtForgot' and method 'onViewClicked'");
    target.txtForgot = Utils.castView(view, R.id.txt_forgot, "field 'txtForgot'", TextView.class);
    txtForgotView = view;
    // The forgot link shares the same handler, and onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewOrderPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target first, so a repeated unbind hits the check above.
    this.target = null;

    target.icv1 = null;
    target.title = null;
    target.btnCommit = null;
    target.txtForgot = null;

    // Detaches the listeners so the views no longer call into the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    txtForgotView.setOnClickListener(null);
    txtForgotView = null;

    // The base class unbinds its own fields after this class's fields are cleared.
    super.unbind();
  }
}
