/*
 * Binds EditAddressActivity's views and click handlers. The constructor finds each required view
 * by id under the source view and writes it into the activity's package-private fields. It wraps
 * the three clickable views in debouncing listeners that all forward to onViewClicked, where the
 * view id tells them apart. unbind undoes this and can run once per binding.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;
import com.valvabex.zhixiaomei.widget.MyEditTextGroup;
import com.suke.widget.SwitchButton;

public class EditAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. Null marks bindings as cleared, so a second unbind
   * throws.
   */
  private EditAddressActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View tvDistanceClick;
  private View btnLocationClick;
  private View btnCommitClick;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    // The base class binds its own views first, and unbind calls super only after clearing this
    // class's state.
    super(target, source);

    this.target = target;

    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", MyEditTextGroup.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", MyEditTextGroup.class);
    target.vgTvLeft = Utils.findRequiredViewAsType(source, R.id.vg_tv_left, "field 'vgTvLeft'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceClick = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", LinearLayout.class);
    btnLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", MyEditTextGroup.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.vgTvLeft = null;
    target.tvDistance = null;
    target.btnLocation = null;
    target.editAddress = null;
    target.switchBtn = null;
    target.btnCommit = null;

    // Removing the listeners drops their captured reference to the activity.
    tvDistanceClick.setOnClickListener(null);
    tvDistanceClick = null;
    btnLocationClick.setOnClickListener(null);
    btnLocationClick = null;
    btnCommitClick.setOnClickListener(null);
    btnCommitClick = null;

    super.unbind();
  }
}
