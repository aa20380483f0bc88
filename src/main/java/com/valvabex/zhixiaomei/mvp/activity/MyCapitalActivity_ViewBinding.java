/*
 * Connects MyCapitalActivity's @BindView fields and its @OnClick handler to views under a root
 * view, and undoes this in unbind. The constructor looks up each view by id and fails if one is
 * absent. It then gives three views a debouncing click listener that forwards to onViewClicked,
 * while the base binding handles BaseListActivity's own views. unbind may run only once: it nulls
 * the target's fields, detaches the listeners, then calls the base unbind.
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

public class MyCapitalActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private MyCapitalActivity target;

    /**
     * These references are kept so that unbind can remove the click listeners.
     */
    private View view7f0900eb;
    private View view7f090267;
    private View view7f090278;

    @UiThread
    public MyCapitalActivity_ViewBinding(MyCapitalActivity target) {
        // The one-argument form binds against the window's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCapitalActivity_ViewBinding(final MyCapitalActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and its
        // message names the field involved.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.pulNum = Utils.findRequiredViewAsType(source, R.id.pul_num, "field 'pulNum'", TextView.class);
        target.todayChange = Utils.findRequiredViewAsType(source, R.id.today_change, "field 'todayChange'", TextView.class);
        target.conversion = Utils.findRequiredViewAsType(source, R.id.conversion, "field 'conversion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.capital_info, "method 'onViewClicked'");
        view7f0900eb = view;
        // DebouncingOnClickListener ignores repeat clicks until the main thread runs again, so a
        // double tap does not start the same activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_recharge, "method 'onViewClicked'");
        view7f090278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_deposit, "method 'onViewClicked'");
        view7f090267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCapitalActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.pulNum = null;
        target.todayChange = null;
        target.conversion = null;

        // Clearing the listeners drops the views' references to the activity through the anonymous
        // classes.
        view7f0900eb.setOnClickListener(null);
        view7f0900eb = null;
        view7f090278.setOnClickListener(null);
        view7f090278 = null;
        view7f090267.setOnClickListener(null);
        view7f090267 = null;

        // The base unbind runs last, after this class has released its own fields.
        super.unbind();
    }
}
