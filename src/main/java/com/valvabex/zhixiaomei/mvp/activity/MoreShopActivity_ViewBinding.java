/*
 * Binds MoreShopActivity's horizontal subject list to the subject_rv view after the base list
 * binding, and clears it in unbind before the base class clears its own fields. The lookup throws
 * if the id is missing or the view is not a RecyclerView, and calling unbind twice throws
 * IllegalStateException.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity_ViewBinding;

public class MoreShopActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private MoreShopActivity target;

    @UiThread
    public MoreShopActivity_ViewBinding(MoreShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreShopActivity_ViewBinding(MoreShopActivity target, View source) {
        super(target, source);

        this.target = target;

        target.subject_rv = Utils.findRequiredViewAsType(source, R.id.subject_rv, "field 'subject_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subject_rv = null;

        super.unbind();
    }
}
