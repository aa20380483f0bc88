/*
 * Connects ShoppingFragment's annotated fields and its click handler to the views of its layout.
 * The constructor first lets the base binding attach its views, then looks up each id, stores the
 * typed view in the fragment's field and, for the six clickable ids, sets a listener that forwards
 * to onViewClicked. Those six views are also kept here so unbind can remove their listeners after
 * clearing every field.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minminaya.widget.GeneralRoundRelativeLayout;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment_ViewBinding;
import com.valvabex.zhixiaomei.widget.MyScrollView;
import com.youth.banner.Banner;

public class ShoppingFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Set to null by unbind; it serves as the marker that the bindings are already cleared.
   */
  private ShoppingFragment target;

  private View tvCityView;

  private View searchLayoutView;

  private View btnItemView;

  private View btnNewView;

  private View btnProjectView;

  private View btnOptimizationView;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    // The base binding's views are attached before this class's own lookups.
    super(target, source);

    this.target = target;

    // A missing id or a view of another type throws at once, naming the field in the message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.subjectRv = Utils.findRequiredViewAsType(source, R.id.subject_rv, "field 'subjectRv'", RecyclerView.class);
    target.hotRv = Utils.findRequiredViewAsType(source, R.id.hot_rv, "field 'hotRv'", RecyclerView.class);
    View view;
    // The description names both the field and the handler, so a lookup failure points at both.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so one double tap starts the
    // target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.soldNum = Utils.findRequiredViewAsType(source, R.id.sold_num, "field 'soldNum'", TextView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", FrameLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.nowPrice = Utils.findRequiredViewAsType(source, R.id.now_price, "field 'nowPrice'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", GeneralRoundRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_item, "field 'btnItem' and method 'onViewClicked'");
    target.btnItem = Utils.castView(view, R.id.btn_item, "field 'btnItem'", LinearLayout.class);
    btnItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // btn_new, btn_project and btn_optimization have no field, only a click handler; the view is
    // kept solely so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_new, "method 'onViewClicked'");
    btnNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_project, "method 'onViewClicked'");
    btnProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_optimization, "method 'onViewClicked'");
    btnOptimizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.subjectRv = null;
    target.hotRv = null;
    target.tvCity = null;
    target.searchEdittext = null;
    target.searchLayout = null;
    target.ivPic = null;
    target.soldNum = null;
    target.imgLayout = null;
    target.tvContent = null;
    target.nowPrice = null;
    target.oldPrice = null;
    target.card = null;
    target.btnItem = null;
    target.scroll = null;
    target.layoutTop = null;

    // Listeners are removed so the released views no longer hold a path back to the fragment.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    btnItemView.setOnClickListener(null);
    btnItemView = null;
    btnNewView.setOnClickListener(null);
    btnNewView = null;
    btnProjectView.setOnClickListener(null);
    btnProjectView = null;
    btnOptimizationView.setOnClickListener(null);
    btnOptimizationView = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}
