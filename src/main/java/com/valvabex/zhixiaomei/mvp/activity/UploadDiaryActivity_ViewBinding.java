/*
 * Binds UploadDiaryActivity's annotated fields to views found under a root view, and routes clicks
 * on btn_diary and btn_commit to onViewClicked. The base binding is set up first; then each
 * required view is looked up, and a missing view or one of the wrong class stops binding with a
 * message that names the field. The two clickable views are also kept in their own fields so that
 * unbind can remove their listeners. unbind clears the activity's fields and listeners, then calls
 * the base unbind, and refuses to run twice.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class UploadDiaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadDiaryActivity target;

  private View btnDiaryView;

  private View btnCommitView;

  public UploadDiaryActivity_ViewBinding(UploadDiaryActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UploadDiaryActivity_ViewBinding(final UploadDiaryActivity target, View source) {
    // The base binding runs first, so base fields are bound before these ones.
    super(target, source);

    this.target = target;

    View view;
    // Fails with a message naming mEtContent if et_content is absent or is not an EditText.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.titleNum = Utils.findRequiredViewAsType(source, R.id.title_num, "field 'titleNum'", TextView.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
    // One lookup serves both the btnDiary field and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_diary, "field 'btnDiary' and method 'onViewClicked'");
    target.btnDiary = Utils.castView(view, R.id.btn_diary, "field 'btnDiary'", LinearLayout.class);
    btnDiaryView = view;
    // The debouncing listener drops rapid repeat clicks, so one double tap does not fetch the
    // books twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvDiary = Utils.findRequiredViewAsType(source, R.id.tv_diary, "field 'tvDiary'", TextView.class);
    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'ivBookIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Same debouncing, so a double tap does not run checkDate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is nulled.
    UploadDiaryActivity target = this.target;
    // A second unbind throws instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views from the old layout.
    target.mEtContent = null;
    target.mRvImage = null;
    target.et_title = null;
    target.titleNum = null;
    target.contentNum = null;
    target.btnDiary = null;
    target.tvDiary = null;
    target.ivBookIcon = null;
    target.btnCommit = null;

    // Listeners are removed before the references are dropped, so the views no longer refer to the
    // activity.
    btnDiaryView.setOnClickListener(null);
    btnDiaryView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // The base unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
