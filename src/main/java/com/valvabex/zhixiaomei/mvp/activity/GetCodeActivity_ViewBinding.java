/*
 * Binds GetCodeActivity's title, code field, layout and two buttons to their fields. Both buttons'
 * clicks go to the one onViewClicked method, which tells them apart by view id. Both button views
 * are stored so that unbind can remove their listeners after clearing the fields. Any required
 * view that is missing or has the wrong type makes the constructor fail, and unbind may run only
 * once.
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
import com.valvabex.zhixiaomei.widget.SingleClearEditView;

public class GetCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GetCodeActivity target;

  private View btnCommitView;

  private View btnGetCodeView;

  public GetCodeActivity_ViewBinding(GetCodeActivity target) {
    // The decor view is the search root, so every id is found across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GetCodeActivity_ViewBinding(final GetCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // Both buttons pass the clicked view to onViewClicked, and the activity switches on its id.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener drops a click that follows right after another, so one tap sends
    // only one request to the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as the custom SingleClearEditView, because the activity reaches its inner EditText and
    // clear icon through it.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", SingleClearEditView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetCodeActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnCommit = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.llCode = null;

    // Listeners are removed through the stored views, because the matching fields on target are
    // already null.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;

    // The base class's bindings are released after this screen's own.
    super.unbind();
  }
}
