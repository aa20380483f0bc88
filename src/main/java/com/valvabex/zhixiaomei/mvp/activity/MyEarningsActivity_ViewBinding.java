/*
 * Connects MyEarningsActivity's header text views, its list and its four clickable views to views
 * under a root view, and undoes this in unbind. The two tab labels are stored as fields and also
 * receive click listeners. The recharge and deposit buttons receive listeners only. Every listener
 * is debouncing and forwards to onViewClicked. unbind may run only once: it nulls the six fields,
 * removes the four listeners, then calls the base unbind.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity_ViewBinding;

public class MyEarningsActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private MyEarningsActivity target;

    /**
     * These references are kept so that unbind can clear the four click listeners.
     */
    private View view7f0904c9;
    private View view7f0904df;
    private View view7f0900be;
    private View view7f090097;

    @UiThread
    public MyEarningsActivity_ViewBinding(MyEarningsActivity target) {
        // The one-argument form binds against the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEarningsActivity_ViewBinding(final MyEarningsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws with the field name if a view is missing or has the wrong
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvTakeup = Utils.findRequiredViewAsType(source, R.id.tv_takeup, "field 'tvTakeup'", TextView.class);
        target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
        // One lookup serves both the tvIncome field and the tab click handler.
        view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
        target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
        view7f0904c9 = view;
        // Repeat clicks are dropped until the main thread runs again, so a double tap does not
        // reload the list or open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same pattern as tvIncome: one lookup, then cast to TextView, then a listener.
        view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
        target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
        view7f0904df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The recharge and deposit buttons have no field, so only their listener references are
        // kept.
        view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
        view7f0900be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_deposit, "method 'onViewClicked'");
        view7f090097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyEarningsActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvAll = null;
        target.tvTakeup = null;
        target.moneyNum = null;
        target.tvIncome = null;
        target.tvOut = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // classes.
        view7f0904c9.setOnClickListener(null);
        view7f0904c9 = null;
        view7f0904df.setOnClickListener(null);
        view7f0904df = null;
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f090097.setOnClickListener(null);
        view7f090097 = null;

        // The base unbind runs last, after this class's own fields and listeners are released.
        super.unbind();
    }
}
