/*
 * Wires MainSearchActivity to its layout: the constructor finds four required views by id inside
 * the source view and assigns them to the activity's fields, and it attaches a click listener to
 * the cancel button that calls onViewClicked. The single-argument constructor uses the window's
 * decor view as the source. unbind clears those fields and the listener, then lets the base
 * binding clear its own. A second unbind throws IllegalStateException.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity_ViewBinding;

public class MainSearchActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private MainSearchActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View btnCancle;

  @UiThread
  public MainSearchActivity_ViewBinding(MainSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainSearchActivity_ViewBinding(final MainSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of the wrong type fails here, during construction.
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.float_layout, "field 'floatLayout'", QMUIFloatLayout.class);
    target.choseLayout = Utils.findRequiredViewAsType(source, R.id.chose_layout, "field 'choseLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    btnCancle = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so the screen is not asked to
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdittext = null;
    target.searchLayout = null;
    target.floatLayout = null;
    target.choseLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnCancle.setOnClickListener(null);
    btnCancle = null;

    super.unbind();
  }
}
