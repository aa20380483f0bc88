/*
 * Binds UploadReportActivity's reason label and the package-private form views it inherits from
 * UploadFormActivity, and sends commit clicks to the no-argument onViewClicked. unbind nulls the
 * five fields and removes the listener, and it throws if called a second time.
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

/**
 * ButterKnife binding for UploadReportActivity: assigns the reason, description and image views and
 * routes clicks on commit to onViewClicked.
 */
public class UploadReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadReportActivity target;

  private View btnCommitView;

  public UploadReportActivity_ViewBinding(UploadReportActivity target) {
    // The decor view holds the content only after setContentView, so this form must run after it.
    this(target, target.getWindow().getDecorView());
  }

  public UploadReportActivity_ViewBinding(final UploadReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view is of another class, and the message
    // names the field.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Debounced like the other bindings. The clicked view p0 is not passed on, because
    // onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.mEtContent = null;
    target.contentNum = null;
    target.mRvImage = null;
    target.btnCommit = null;

    // Removing the listener drops its reference to the captured activity, so the button no longer
    // keeps the activity reachable.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
