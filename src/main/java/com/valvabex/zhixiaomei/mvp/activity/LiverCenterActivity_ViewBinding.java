/*
 * Butter Knife binding for LiverCenterActivity: it looks up each required view by id, stores it in
 * the activity's fields, and sends clicks on the back icon and the four buttons to onViewClicked.
 * Views that carry a listener are also kept in this object's own fields, so unbind can detach
 * those listeners after nulling the activity's fields. A missing view, or one of the wrong type,
 * fails inside the Utils lookups while the screen is being bound.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class LiverCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null means the bindings have already been released.
   */
  private LiverCenterActivity target;

  /**
   * Kept only so unbind can remove its listener; the four button views below are held for the same
   * reason and are never stored on the activity.
   */
  private View ivBackView;

  private View btnTodayView;

  private View btnSevendayView;

  private View btnThirtydayView;

  private View btnLiveSettingView;

  public LiverCenterActivity_ViewBinding(LiverCenterActivity target) {
    // Searches the whole window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public LiverCenterActivity_ViewBinding(final LiverCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // iv_back is both a field and a click source, so it is found once, cast to ImageView, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses a further click that arrives before the current one is
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lineToday = Utils.findRequiredView(source, R.id.line_today, "field 'lineToday'");
    target.lineSevenday = Utils.findRequiredView(source, R.id.line_sevenday, "field 'lineSevenday'");
    target.lineThirtyday = Utils.findRequiredView(source, R.id.line_thirtyday, "field 'lineThirtyday'");
    target.tvPul = Utils.findRequiredViewAsType(source, R.id.tv_pul, "field 'tvPul'", TextView.class);
    target.tvViewer = Utils.findRequiredViewAsType(source, R.id.tv_viewer, "field 'tvViewer'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_payNum, "field 'tvPayNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tvCommentNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_likeNum, "field 'tvLikeNum'", TextView.class);
    target.tvAllpul = Utils.findRequiredViewAsType(source, R.id.tv_allpul, "field 'tvAllpul'", TextView.class);
    target.tvAllfans = Utils.findRequiredViewAsType(source, R.id.tv_allfans, "field 'tvAllfans'", TextView.class);
    // The buttons have no activity field; only their clicks are bound, each passing the clicked
    // view so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.btn_today, "method 'onViewClicked'");
    btnTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sevenday, "method 'onViewClicked'");
    btnSevendayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thirtyday, "method 'onViewClicked'");
    btnThirtydayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_setting, "method 'onViewClicked'");
    btnLiveSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiverCenterActivity target = this.target;
    // Calling unbind twice throws instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.ivPic = null;
    target.tvName = null;
    target.lineToday = null;
    target.lineSevenday = null;
    target.lineThirtyday = null;
    target.tvPul = null;
    target.tvViewer = null;
    target.tvFans = null;
    target.tvPayNum = null;
    target.tvCommentNum = null;
    target.tvLikeNum = null;
    target.tvAllpul = null;
    target.tvAllfans = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnTodayView.setOnClickListener(null);
    btnTodayView = null;
    btnSevendayView.setOnClickListener(null);
    btnSevendayView = null;
    btnThirtydayView.setOnClickListener(null);
    btnThirtydayView = null;
    btnLiveSettingView.setOnClickListener(null);
    btnLiveSettingView = null;

    // The base binding is released last, after this subclass's own fields.
    super.unbind();
  }
}
