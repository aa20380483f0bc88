/*
 * Connects CreateDiaryBookActivity to its layout. It looks up seven views by id and stores them in
 * the activity's fields. Clicks on the time, subject, hospital, doctor and commit views all go to
 * the activity's one onViewClicked handler. Those five clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners before it clears the activity fields
 * and then the base class bindings. unbind may run only once.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;
import com.valvabex.zhixiaomei.widget.MyEditTextGroup;
import com.valvabex.zhixiaomei.widget.MyTextViewGroup;

public class CreateDiaryBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set from construction until unbind; unbind treats null here as a sign that it already ran.
   */
  private CreateDiaryBookActivity target;

  private View etTimeView;

  private View etSubjectView;

  private View etHospitalView;

  private View etDoctorView;

  private View btnCommitView;

  public CreateDiaryBookActivity_ViewBinding(CreateDiaryBookActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateDiaryBookActivity_ViewBinding(final CreateDiaryBookActivity target, View source) {
    // The base class binds its own views first, against the same root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; castView then checks that the view is a MyTextViewGroup.
    view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onViewClicked'");
    target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", MyTextViewGroup.class);
    etTimeView = view;
    // Each clickable view gets its own debouncing listener, which drops repeat clicks that come
    // too fast. All five pass the clicked view to the same handler, so the handler must tell them
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and image list have no click handling, so no view reference is kept for them here.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", MyEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.et_subject, "field 'etSubject' and method 'onViewClicked'");
    target.etSubject = Utils.castView(view, R.id.et_subject, "field 'etSubject'", MyTextViewGroup.class);
    etSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_hospital, "field 'etHospital' and method 'onViewClicked'");
    target.etHospital = Utils.castView(view, R.id.et_hospital, "field 'etHospital'", MyTextViewGroup.class);
    etHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_doctor, "field 'etDoctor' and method 'onViewClicked'");
    target.etDoctor = Utils.castView(view, R.id.et_doctor, "field 'etDoctor'", MyTextViewGroup.class);
    etDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mRvImage'", RecyclerView.class);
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
    CreateDiaryBookActivity target = this.target;
    // A second unbind fails here instead of reaching the listener fields, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTime = null;
    target.etTitle = null;
    target.etSubject = null;
    target.etHospital = null;
    target.etDoctor = null;
    target.mRvImage = null;
    target.btnCommit = null;

    // Removing the listeners drops the views' references back to the activity.
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    etSubjectView.setOnClickListener(null);
    etSubjectView = null;
    etHospitalView.setOnClickListener(null);
    etHospitalView = null;
    etDoctorView.setOnClickListener(null);
    etDoctorView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
