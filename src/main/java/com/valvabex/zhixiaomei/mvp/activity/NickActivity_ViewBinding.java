/*
 * Binds the nickname EditText from the source view to NickActivity.etNick and clears it on unbind.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class NickActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NickActivity target;

  @UiThread
  public NickActivity_ViewBinding(NickActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickActivity_ViewBinding(NickActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
  }

  @Override
  public void unbind() {
    NickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a repeated unbind fail at the check above.
    this.target = null;

    target.etNick = null;

    super.unbind();
  }
}
