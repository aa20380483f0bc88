/*
 * Connects RealNameActivity's annotated fields and click method to views in its layout, and
 * releases them again. The constructor finds et_name, et_code and btn_commit under the source view
 * and stores them in the activity. Clicks on btn_commit go through a debouncing listener to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;
import com.valvabex.zhixiaomei.widget.MyEditTextGroup;

public class RealNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RealNameActivity target;

  private View btnCommitView;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // The one-argument form searches from the window's decor view, so every view in the activity's
    // layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MyEditTextGroup.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", MyEditTextGroup.class);
    View view;
    // btn_commit is both a field and a click target. It is found once, cast to Button for the
    // field, and also kept in btnCommitView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCode = null;
    target.btnCommit = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
