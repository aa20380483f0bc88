/*
 * Butter Knife binding that fills IntroActivity's two view fields from the layout and clears them
 * again on unbind, leaving the rest to the base binding.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class IntroActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntroActivity target;

  public IntroActivity_ViewBinding(IntroActivity target) {
    // Searches the window's decor view, so any view in the whole screen can be found.
    this(target, target.getWindow().getDecorView());
  }

  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // A second unbind fails at once instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIntro = null;
    target.etNum = null;

    super.unbind();
  }
}
