/*
 * Binds the order evaluation screen's views into EvaluateOrderActivity's fields and sends the
 * commit button's clicks to its onViewClicked, then reverses all of it in unbind. The constructor
 * looks up each view by id under a source view and fails if a view is missing or has the wrong
 * type. It keeps the commit button in btnCommitView so that unbind can remove the listener later.
 * unbind may run only once, and a second call throws.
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

import per.wsj.library.AndRatingBar;

public class EvaluateOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind, which sets it to null and then uses that null to detect a repeated
   * unbind.
   */
  private EvaluateOrderActivity target;

  private View btnCommitView;

  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateOrderActivity_ViewBinding(final EvaluateOrderActivity target, View source) {
    // The base binding runs first, so the views of the base activity class are bound before this
    // screen's views.
    super(target, source);

    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.viewStar1 = Utils.findRequiredViewAsType(source, R.id.view_star1, "field 'viewStar1'", AndRatingBar.class);
    target.tvRate1 = Utils.findRequiredViewAsType(source, R.id.tv_rate1, "field 'tvRate1'", TextView.class);
    target.viewStar2 = Utils.findRequiredViewAsType(source, R.id.view_star2, "field 'viewStar2'", AndRatingBar.class);
    target.tvRate2 = Utils.findRequiredViewAsType(source, R.id.tv_rate2, "field 'tvRate2'", TextView.class);
    target.viewStar3 = Utils.findRequiredViewAsType(source, R.id.view_star3, "field 'viewStar3'", AndRatingBar.class);
    target.tvRate3 = Utils.findRequiredViewAsType(source, R.id.tv_rate3, "field 'tvRate3'", TextView.class);
    View view;
    // The view is looked up untyped first because it serves both as the Button field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emoji = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emoji'", LinearLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluateOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.viewStar1 = null;
    target.tvRate1 = null;
    target.viewStar2 = null;
    target.tvRate2 = null;
    target.viewStar3 = null;
    target.tvRate3 = null;
    target.btnCommit = null;
    target.emoji = null;
    target.pic = null;
    target.title = null;
    target.mRvImage = null;

    // The listener is cleared through the stored view, because target.btnCommit was already set to
    // null above.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // The base class's views are released last, after this screen's own fields.
    super.unbind();
  }
}
