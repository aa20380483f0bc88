/*
 * Connects the audience dialog's views to its fields and sends taps on the backdrop and gift
 * button to onViewClicked, on top of the base list binding. The constructor looks up every view as
 * required, so a layout lacking one of these ids fails at bind time. unbind clears fields and
 * listeners once, then the base bindings; a second call throws.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity_ViewBinding;

public class AudienceListDialogActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private AudienceListDialogActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View dissViewClick;
  private View tvGiftClick;

  public AudienceListDialogActivity_ViewBinding(AudienceListDialogActivity target) {
    // Binding with only the activity uses its window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AudienceListDialogActivity_ViewBinding(final AudienceListDialogActivity target, View source) {
    // The base class binds its inherited fields first.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.diss_view, "field 'dissView' and method 'onViewClicked'");
    target.dissView = view;
    dissViewClick = view;
    // The debouncing listener ignores a tap that follows another too closely, which avoids double
    // starts of the gift dialog or double finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMe = Utils.findRequiredViewAsType(source, R.id.layout_me, "field 'layoutMe'", LinearLayout.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPul = Utils.findRequiredViewAsType(source, R.id.tv_pul, "field 'tvPul'", TextView.class);
    target.tvDifpul = Utils.findRequiredViewAsType(source, R.id.tv_difpul, "field 'tvDifpul'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gift, "field 'tvGift' and method 'onViewClicked'");
    target.tvGift = Utils.castView(view, R.id.tv_gift, "field 'tvGift'", TextView.class);
    tvGiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudienceListDialogActivity target = this.target;
    // A nulled target marks the binding as already cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dissView = null;
    target.layoutMe = null;
    target.ranking = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvPul = null;
    target.tvDifpul = null;
    target.tvGift = null;

    dissViewClick.setOnClickListener(null);
    dissViewClick = null;
    tvGiftClick.setOnClickListener(null);
    tvGiftClick = null;

    // The base bindings are released only after this class's own references are gone.
    super.unbind();
  }
}
