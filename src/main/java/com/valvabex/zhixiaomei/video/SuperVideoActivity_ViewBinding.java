/*
 * Binds SuperVideoActivity's views. The constructor finds the player, title and back button in
 * source, stores them in the activity's fields and hooks the back button's click; unbind undoes
 * each step and may run once.
 */
package com.valvabex.zhixiaomei.video;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for SuperVideoActivity: assigns the player and title and routes clicks on
 * the back button to onIvBackClicked.
 */
public class SuperVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SuperVideoActivity target;

  private View ivBackView;

  public SuperVideoActivity_ViewBinding(SuperVideoActivity target) {
    // With no source given, the views are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SuperVideoActivity_ViewBinding(final SuperVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails at once, naming the field, when the id is missing or the view has
    // another type.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuperVideoActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.tvTitle = null;

    // Clearing the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
