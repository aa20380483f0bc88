/*
 * Connects PULDepositActivity's annotated fields and its click method to the views in its layout,
 * and undoes that on unbind. After the base binding runs, each required id is looked up under the
 * root view and stored in the activity. The code, commit, and fill-all buttons each get a listener
 * that forwards to onViewClicked.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class PULDepositActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PULDepositActivity target;

    /**
     * Kept so unbind can remove the three click listeners; the fill-all button has only this entry
     * and no activity field.
     */
    private View btnCodeView;
    private View btnCommitView;
    private View btnAllView;

    @UiThread
    public PULDepositActivity_ViewBinding(PULDepositActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PULDepositActivity_ViewBinding(final PULDepositActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws with the given description if the id is missing or the view has the
        // wrong type, so a layout mismatch fails at bind time.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.etWallet = Utils.findRequiredViewAsType(source, R.id.et_wallet, "field 'etWallet'", EditText.class);
        target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The code button is bound as a TextView, matching the activity's btnCode field, and also
        // forwards its clicks.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
        btnCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fill-all view is looked up only to attach its listener, so its description names the
        // method alone.
        view = Utils.findRequiredView(source, R.id.btn_all, "method 'onViewClicked'");
        btnAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PULDepositActivity target = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTip = null;
        target.etWallet = null;
        target.etDeposit = null;
        target.etPassword = null;
        target.etPhone = null;
        target.etCode = null;
        target.btnCode = null;
        target.btnCommit = null;

        // Removing each listener before dropping the view stops the anonymous listeners from
        // keeping the activity reachable.
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        btnAllView.setOnClickListener(null);
        btnAllView = null;

        // The base unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
