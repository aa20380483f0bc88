/*
 * Wires the category list and grid RecyclerViews of ChoseSubjectSingleShopActivity after the base
 * activity binding runs. unbind nulls them again. The one-argument constructor searches the
 * window's decor view.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class ChoseSubjectSingleShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoseSubjectSingleShopActivity target;

  @UiThread
  public ChoseSubjectSingleShopActivity_ViewBinding(ChoseSubjectSingleShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseSubjectSingleShopActivity_ViewBinding(ChoseSubjectSingleShopActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or is not a
    // RecyclerView.
    target.subjectRv = Utils.findRequiredViewAsType(source, R.id.subject_rv, "field 'subjectRv'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoseSubjectSingleShopActivity target = this.target;
    // Guards against a double unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectRv = null;
    target.rv = null;

    super.unbind();
  }
}
