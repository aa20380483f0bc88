/*
 * Connects the settings activity's fields to views found by id, and routes clicks on the back,
 * cover and finish views to onViewClicked. The constructor fills the target's fields and attaches
 * debouncing listeners. unbind nulls those fields, detaches the listeners, and then lets the base
 * binding clean up its own part. unbind can run only once per binding.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;
import com.suke.widget.SwitchButton;

public class LiverCenterSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is the marker that makes a second unbind throw.
   */
  private LiverCenterSettingActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners. The finish view has
   * no field on the activity, so this is its only reference.
   */
  private View ivBackView;

  private View ivCoverView;

  private View tvFinishView;

  public LiverCenterSettingActivity_ViewBinding(LiverCenterSettingActivity target) {
    // This constructor uses the window's decor view as the root, so every id is searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LiverCenterSettingActivity_ViewBinding(final LiverCenterSettingActivity target,
      View source) {
    // The base binding runs first and handles the fields declared in BaseActivity.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.titleNum = Utils.findRequiredViewAsType(source, R.id.title_num, "field 'titleNum'", TextView.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
    target.btnLiveSetting = Utils.findRequiredViewAsType(source, R.id.btn_live_setting, "field 'btnLiveSetting'", LinearLayout.class);
    // The finish view gets only a click listener and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiverCenterSettingActivity target = this.target;
    // Reading target into a local first and then clearing the field means a repeated call fails
    // here, before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.mEtContent = null;
    target.et_title = null;
    target.titleNum = null;
    target.contentNum = null;
    target.ivCover = null;
    target.tvCover = null;
    target.switchBtn = null;
    target.btnLiveSetting = null;

    // Removing the listeners stops the views from keeping a reference to the activity after it is
    // unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;

    // The base cleanup runs last, after this class's fields are cleared.
    super.unbind();
  }
}
