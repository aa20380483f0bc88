/*
 * Connects TipsActivity's tv_back view to onIvBackClicked and disconnects it again on unbind. The
 * base binding is set up first and torn down last, and the view is kept in a field so its listener
 * can be removed.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class TipsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TipsActivity target;

  private View tvBackView;

  public TipsActivity_ViewBinding(TipsActivity target) {
    // Binding against the decor view lets the lookup reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public TipsActivity_ViewBinding(final TipsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with a message built from this description if tv_back is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onIvBackClicked'");
    tvBackView = view;
    // The debouncing listener swallows rapid repeat taps, so finish is not triggered twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listener means the view no longer holds the anonymous class that refers to the
    // activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;

    super.unbind();
  }
}
