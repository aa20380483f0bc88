/*
 * Connects CeYiCeActivity's annotated fields to their views by id. The single-argument constructor
 * searches the window's decor view, while the two-argument one searches a given root. Each lookup
 * is required and casts to the field's type, so a missing view or a wrong type fails during
 * binding. unbind clears every field and then lets the base binding release its own fields.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;
import com.valvabex.zhixiaomei.widget.CameraSurfaceView;

public class CeYiCeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CeYiCeActivity target;

  public CeYiCeActivity_ViewBinding(CeYiCeActivity target) {
    // Binds against the whole window, so this constructor works only once the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public CeYiCeActivity_ViewBinding(CeYiCeActivity target, View source) {
    super(target, source);

    this.target = target;

    // The string names the field that appears in the error message if the view is absent.
    target.cameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.CameraView, "field 'cameraSurfaceView'", CameraSurfaceView.class);
    target.dottedCircle = Utils.findRequiredViewAsType(source, R.id.dotted_circle, "field 'dottedCircle'", ImageView.class);
    target.take_photo = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'take_photo'", LinearLayout.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.activityCustomerCamera = Utils.findRequiredViewAsType(source, R.id.activity_customer_camera, "field 'activityCustomerCamera'", FrameLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'loadLayout'", FrameLayout.class);
    target.photeLayout = Utils.findRequiredViewAsType(source, R.id.phote_layout, "field 'photeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CeYiCeActivity target = this.target;
    // Calling unbind a second time throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraSurfaceView = null;
    target.dottedCircle = null;
    target.take_photo = null;
    target.loadingImg = null;
    target.time = null;
    target.activityCustomerCamera = null;
    target.loadLayout = null;
    target.photeLayout = null;

    super.unbind();
  }
}
