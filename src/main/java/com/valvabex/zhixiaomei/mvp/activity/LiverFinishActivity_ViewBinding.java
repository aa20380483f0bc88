/*
 * Connects the finish activity's fields to views found by id, and sends clicks on the back button
 * and the live center button to onViewClicked. The constructor fills the fields and attaches
 * debouncing listeners. unbind reverses both, clearing the fields before detaching the listeners,
 * and can run only once.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class LiverFinishActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind, and a later unbind sees that null and throws.
   */
  private LiverFinishActivity target;

  /**
   * Both clickable views are kept only so unbind can detach their listeners.
   */
  private View ivBackView;

  private View btnLiveCenterView;

  public LiverFinishActivity_ViewBinding(LiverFinishActivity target) {
    // This constructor searches for views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LiverFinishActivity_ViewBinding(final LiverFinishActivity target, View source) {
    // The base binding runs first and handles the fields declared in BaseActivity.
    super(target, source);

    this.target = target;

    View view;
    // Throws if iv_back is absent from the layout. The string describes the field and method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper drops rapid repeat taps, so the back click finishes the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPul = Utils.findRequiredViewAsType(source, R.id.tv_pul, "field 'tvPul'", TextView.class);
    target.tvAudience = Utils.findRequiredViewAsType(source, R.id.tv_audience, "field 'tvAudience'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvGivemoney = Utils.findRequiredViewAsType(source, R.id.tv_givemoney, "field 'tvGivemoney'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // The live center view is both stored as a field and wired to onViewClicked, the same way as
    // the back button.
    view = Utils.findRequiredView(source, R.id.btn_live_center, "field 'btnLiveCenter' and method 'onViewClicked'");
    target.btnLiveCenter = Utils.castView(view, R.id.btn_live_center, "field 'btnLiveCenter'", LinearLayout.class);
    btnLiveCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiverFinishActivity target = this.target;
    // Clearing target right after this check makes every later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTime = null;
    target.tvPul = null;
    target.tvAudience = null;
    target.tvFans = null;
    target.tvGivemoney = null;
    target.tvMessage = null;
    target.tvZan = null;
    target.ivPic = null;
    target.btnLiveCenter = null;

    // Detaching the listeners drops their captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnLiveCenterView.setOnClickListener(null);
    btnLiveCenterView = null;

    // The base class unbinds last.
    super.unbind();
  }
}
