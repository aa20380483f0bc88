/*
 * Binds PersonInfoActivity's RecyclerView and avatar image from a root view, and routes avatar
 * taps to onViewClicked through a debounced listener. unbind clears both fields and detaches the
 * listener. It must be called only once, because the cleared target makes a second call throw.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class PersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonInfoActivity target;

  private View view7f090245;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Without an explicit root, the window's decor view is searched, so both ids must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The list needs no click wiring, so it is only looked up and cast. A missing id fails
    // immediately, naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view7f090245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A null target means unbind already ran, so the second call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivPhoto = null;

    view7f090245.setOnClickListener(null);
    view7f090245 = null;

    super.unbind();
  }
}
