/*
 * Wires ChoseHospitalActivity's ed_word text box to the layout after the base list binding runs,
 * and clears it again on unbind. The one-argument constructor uses the window's decor view as the
 * root to search.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity_ViewBinding;

public class ChoseHospitalActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ChoseHospitalActivity target;

  @UiThread
  public ChoseHospitalActivity_ViewBinding(ChoseHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseHospitalActivity_ViewBinding(ChoseHospitalActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when R.id.ed_word is absent or is not an
    // EditText.
    target.ed_word = Utils.findRequiredViewAsType(source, R.id.ed_word, "field 'ed_word'", EditText.class);
  }

  @Override
  public void unbind() {
    ChoseHospitalActivity target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_word = null;

    super.unbind();
  }
}
