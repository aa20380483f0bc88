/*
 * Fills the password dialog's fields from its layout when constructed, and empties them again in
 * unbind, which may run only once. The two clickable views are also kept in fields of their own.
 * This lets unbind detach their listeners after the activity's fields are nulled. A required view
 * that is missing, or has the wrong type, makes the constructor throw with the field's name in the
 * message.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuo.customview.VerificationCodeView;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

import github.ll.view.FloatOnKeyboardLayout;

/**
 * ButterKnife binding for PasswordDialogActivity: assigns the code input, the keyboard-floating
 * root and its anchor, and routes clicks on close and commit to onViewClicked.
 */
public class PasswordDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PasswordDialogActivity target;

  private View btnCommitView;

  private View closeView;

  public PasswordDialogActivity_ViewBinding(PasswordDialogActivity target) {
    // The window's decor view is the search root, so any id in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordDialogActivity_ViewBinding(final PasswordDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout change surfaces at bind time
    // rather than as a later null.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.icv1 = Utils.findRequiredViewAsType(source, R.id.icv_1, "field 'icv1'", VerificationCodeView.class);
    // Close and commit both call onViewClicked, which has to tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap commits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.anchor = Utils.findRequiredViewAsType(source, R.id.anchor, "field 'anchor'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FloatOnKeyboardLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordDialogActivity target = this.target;
    // A null target marks cleared bindings, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.icv1 = null;
    target.btnCommit = null;
    target.anchor = null;
    target.rootView = null;
    target.close = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
