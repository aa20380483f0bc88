/*
 * Routes clicks on RealNameFinishActivity's btn_commit to onViewClicked and undoes that on unbind.
 * No fields are injected, because the activity declares no @BindView members. The base binding is
 * set up first in the constructor and released last in unbind.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class RealNameFinishActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RealNameFinishActivity target;

  private View btnCommitView;

  @UiThread
  public RealNameFinishActivity_ViewBinding(RealNameFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameFinishActivity_ViewBinding(final RealNameFinishActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is needed only for its click method. It is kept in btnCommitView rather than
    // assigned to the activity. The clicked view is not forwarded, because onViewClicked takes no
    // arguments.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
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
    RealNameFinishActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener drops the anonymous class's reference to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
