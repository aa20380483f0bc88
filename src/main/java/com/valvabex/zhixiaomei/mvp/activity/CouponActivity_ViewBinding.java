/*
 * Connects CouponActivity's annotated fields and click handler to views in its layout, in the
 * ButterKnife binding style. The constructor looks up each required view, stores it into the
 * activity and registers click listeners that forward to onViewClicked. It keeps those views so
 * unbind can detach the listeners and null the fields. unbind may run only once per binding.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CouponActivity target;

    /**
     * Holds the views that carry listeners so unbind can detach them again.
     */
    private View view7f09049c;
    private View view7f090233;

    public CouponActivity_ViewBinding(CouponActivity target) {
        // With no explicit root, it searches the whole window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        // One lookup of tv_back serves both the tvBack field and its click handler.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f09049c = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a double tap finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back has no field in the activity and is looked up only for its click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // A second unbind finds target already null and throws, which makes the one-call rule
        // explicit.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvBack = null;

        // Removing the listeners drops their references to the activity, which the anonymous
        // classes hold through target.
        view7f09049c.setOnClickListener(null);
        view7f09049c = null;
        view7f090233.setOnClickListener(null);
        view7f090233 = null;

        super.unbind();
    }
}
