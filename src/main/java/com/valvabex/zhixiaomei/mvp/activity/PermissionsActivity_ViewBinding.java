/*
 * Binds a PermissionsActivity's content text and back control from a root view and routes their
 * taps to the activity's handlers through debounced click listeners. The constructor stores the
 * target and both views, and unbind detaches the listeners and clears the field. Unbind may run
 * only once: a second call finds the target already null and throws.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class PermissionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PermissionsActivity target;

  private View view7f0904a8;

  private View view7f09049c;

  public PermissionsActivity_ViewBinding(PermissionsActivity target) {
    // With no root view given, the activity window's decor view serves as the root, so both ids
    // must be somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionsActivity_ViewBinding(final PermissionsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onContentClicked'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view7f0904a8 = view;
    // One view becomes both the mTvContent field and the click source for onContentClicked, and it
    // is kept so unbind can detach the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onIvBackClicked'");
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionsActivity target = this.target;
    // The null target marks bindings already released, so a repeated unbind fails here before any
    // listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    view7f0904a8.setOnClickListener(null);
    view7f0904a8 = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;

    super.unbind();
  }
}
