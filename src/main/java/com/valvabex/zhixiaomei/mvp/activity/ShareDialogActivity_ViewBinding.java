/*
 * Binds the share sheet's grid and dismiss view by id into the activity's fields, with no click
 * wiring; unbind clears them.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class ShareDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareDialogActivity target;

  @UiThread
  public ShareDialogActivity_ViewBinding(ShareDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialogActivity_ViewBinding(ShareDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // diss_view is looked up as a plain View, so any view type under that id fits.
    target.dissView = Utils.findRequiredView(source, R.id.diss_view, "field 'dissView'");
  }

  @Override
  public void unbind() {
    ShareDialogActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.dissView = null;

    super.unbind();
  }
}
