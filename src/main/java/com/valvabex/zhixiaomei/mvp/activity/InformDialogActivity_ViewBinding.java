/*
 * Binds InformDialogActivity's list and close area to their fields and clears them again in
 * unbind, which may run only once.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class InformDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InformDialogActivity target;

  public InformDialogActivity_ViewBinding(InformDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformDialogActivity_ViewBinding(InformDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Kept as a plain View, so no cast is needed. Its click listener is set by the activity itself
    // in initView, not here.
    target.dissView = Utils.findRequiredView(source, R.id.diss_view, "field 'dissView'");
  }

  @Override
  public void unbind() {
    InformDialogActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.dissView = null;

    super.unbind();
  }
}
