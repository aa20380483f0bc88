/*
 * ButterKnife binding for MainActivity: it fills the four tab fields and addBtn from the view tree
 * and sends add-button clicks to onViewClicked. unbind clears all of these again.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;
import com.valvabex.zhixiaomei.widget.MainTabView;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View addBtnClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the error.
    target.mTabOne = Utils.findRequiredViewAsType(source, R.id.tab_one, "field 'mTabOne'", MainTabView.class);
    target.mTabTwo = Utils.findRequiredViewAsType(source, R.id.tab_two, "field 'mTabTwo'", MainTabView.class);
    target.mTabThree = Utils.findRequiredViewAsType(source, R.id.tab_three, "field 'mTabThree'", MainTabView.class);
    target.mTabFour = Utils.findRequiredViewAsType(source, R.id.tab_four, "field 'mTabFour'", MainTabView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageView.class);
    addBtnClickView = view;
    // DebouncingOnClickListener ignores a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabOne = null;
    target.mTabTwo = null;
    target.mTabThree = null;
    target.mTabFour = null;
    target.addBtn = null;

    // The listener is removed so the button no longer points to this binding.
    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;

    super.unbind();
  }
}
