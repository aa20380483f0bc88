/*
 * Binds the search screen's views by id from a root view into the activity's fields and sends
 * clicks on the cancel button to onViewClicked; unbind reverses both steps.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity_ViewBinding;

public class SearchShopActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SearchShopActivity target;

  private View btnCancleView;

  @UiThread
  public SearchShopActivity_ViewBinding(SearchShopActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.float_layout, "field 'floatLayout'", QMUIFloatLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layoutHot'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    btnCancleView = view;
    // The debouncing listener ignores rapid repeat taps on cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchShopActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdittext = null;
    target.searchLayout = null;
    target.floatLayout = null;
    target.mRecyclerView = null;
    target.layoutHot = null;

    // Removing the listener keeps a late tap from reaching an unbound activity.
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;

    super.unbind();
  }
}
