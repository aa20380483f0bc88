/*
 * Binds OpinionActivity's text field, image grid, counter and commit button from a root view, and
 * routes commit clicks to onViewClicked. unbind detaches them, and the base binding handles the
 * inherited views.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class OpinionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OpinionActivity target;

  private View btnCommitClickable;

  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or has another type. The message names the field.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Kept so that unbind can remove the click listener.
    btnCommitClickable = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OpinionActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mRvImage = null;
    target.contentNum = null;
    target.btnCommit = null;

    btnCommitClickable.setOnClickListener(null);
    btnCommitClickable = null;

    // The subclass fields are cleared first, then the base bindings.
    super.unbind();
  }
}
