/*
 * Binds UploadPostActivity's views for ButterKnife. The constructor looks up each required view by
 * id under the given root, casts it into the activity's fields, and wires four click targets to
 * onViewClicked through debouncing listeners. The clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners and clear every reference when the activity is
 * done.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class UploadPostActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadPostActivity target;

  private View btnJoinView;
  private View addAddressView;
  private View addSubjectView;
  private View btnCommitView;

  public UploadPostActivity_ViewBinding(UploadPostActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public UploadPostActivity_ViewBinding(final UploadPostActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so a layout mismatch shows up at bind time rather than as a null later.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.titleNum = Utils.findRequiredViewAsType(source, R.id.title_num, "field 'titleNum'", TextView.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", LinearLayout.class);
    btnJoinView = view;
    // DebouncingOnClickListener drops a click arriving before the previous one has finished
    // dispatching, so a very quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onViewClicked'");
    target.addAddress = Utils.castView(view, R.id.add_address, "field 'addAddress'", LinearLayout.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.topicLayout = Utils.findRequiredViewAsType(source, R.id.topic_layout, "field 'topicLayout'", QMUIFloatLayout.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // add_subject has no field in the activity, only the click method, so it is bound for clicks
    // alone and has nothing to clear on the target.
    view = Utils.findRequiredView(source, R.id.add_subject, "method 'onViewClicked'");
    addSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadPostActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mRvImage = null;
    target.et_title = null;
    target.titleNum = null;
    target.contentNum = null;
    target.btnJoin = null;
    target.addAddress = null;
    target.tvAddress = null;
    target.topicLayout = null;
    target.tvSubject = null;
    target.btnCommit = null;

    // Detaching the listeners means the views no longer hold listeners that reference the
    // activity.
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    addSubjectView.setOnClickListener(null);
    addSubjectView = null;

    // The base binding clears its own bindings last.
    super.unbind();
  }
}
