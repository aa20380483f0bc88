/*
 * Binds the twelve views of the phone appointment form to fields of the activity. Five of them get
 * a debouncing listener: the two type buttons, the subject, the time and commit. All five call
 * onViewClicked, which has to branch on the view's id. Each clickable view is also kept in a field
 * of this object, so unbind can still detach its listener after the activity's field is nulled. A
 * missing or mistyped view makes the constructor throw; unbind reverses everything once and then
 * calls the base class.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for PhoneAppointActivity: assigns the doctor, form and commit views and routes
 * clicks on the two type buttons, the subject, the time and commit to onViewClicked.
 */
public class PhoneAppointActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneAppointActivity target;

  private View btnPhoneOrderView;

  private View btnFaceOrderView;

  private View tvSubjectView;

  private View tvTimeView;

  private View btnCommitView;

  public PhoneAppointActivity_ViewBinding(PhoneAppointActivity target) {
    // The window's decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneAppointActivity_ViewBinding(final PhoneAppointActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvStatue is bound as an ImageView; if the layout uses another class, binding throws.
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvHospitalname = Utils.findRequiredViewAsType(source, R.id.tv_hospitalname, "field 'tvHospitalname'", TextView.class);
    // Views that are both a field and a click target are looked up once. castView then checks the
    // type, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.btn_phone_order, "field 'btnPhoneOrder' and method 'onViewClicked'");
    target.btnPhoneOrder = Utils.castView(view, R.id.btn_phone_order, "field 'btnPhoneOrder'", TextView.class);
    btnPhoneOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_face_order, "field 'btnFaceOrder' and method 'onViewClicked'");
    target.btnFaceOrder = Utils.castView(view, R.id.btn_face_order, "field 'btnFaceOrder'", TextView.class);
    btnFaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone entry is bound as an EditText and gets no click listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tvSubject' and method 'onViewClicked'");
    target.tvSubject = Utils.castView(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    tvSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the time label takes clicks; layoutTime, bound next, gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneAppointActivity target = this.target;
    // A null target marks cleared bindings, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, and the listeners are removed afterwards.
    target.ivHeader = null;
    target.tvName = null;
    target.tvStatue = null;
    target.tvDuration = null;
    target.tvHospitalname = null;
    target.btnPhoneOrder = null;
    target.btnFaceOrder = null;
    target.tvPhone = null;
    target.tvSubject = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.btnCommit = null;

    // The listeners are detached through the saved view references, because the activity's fields
    // were already nulled above.
    btnPhoneOrderView.setOnClickListener(null);
    btnPhoneOrderView = null;
    btnFaceOrderView.setOnClickListener(null);
    btnFaceOrderView = null;
    tvSubjectView.setOnClickListener(null);
    tvSubjectView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
