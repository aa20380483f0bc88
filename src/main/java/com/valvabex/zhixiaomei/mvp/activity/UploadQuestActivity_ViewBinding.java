/*
 * Binds UploadQuestActivity's views from a source view. These include the text box, counter, grid
 * and button that UploadFormActivity declares package-private, which this class can assign because
 * it shares that package. Clicks on btn_commit and add_subject both reach onViewClicked(View),
 * which switches on the id. unbind clears the fields and listeners and may run only once.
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
 * ButterKnife binding for UploadQuestActivity: assigns the form views and routes clicks on the
 * subject row and the commit button to onViewClicked.
 */
public class UploadQuestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadQuestActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. add_subject has no field on
   * the activity, so this is the only reference to it.
   */
  private View btnCommitView;

  private View addSubjectView;

  public UploadQuestActivity_ViewBinding(UploadQuestActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UploadQuestActivity_ViewBinding(final UploadQuestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.titleNum = Utils.findRequiredViewAsType(source, R.id.title_num, "field 'titleNum'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    // Looked up as a plain view first, because the same view becomes the btnCommit field and also
    // gets the click listener. A missing id throws with both the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener shares one flag across all its instances. A second tap that
    // arrives before the main thread resets the flag is dropped, so a quick double tap calls
    // checkDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    UploadQuestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.titleNum = null;
    target.mEtContent = null;
    target.contentNum = null;
    target.mRvImage = null;
    target.tvSubject = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    addSubjectView.setOnClickListener(null);
    addSubjectView = null;

    super.unbind();
  }
}
