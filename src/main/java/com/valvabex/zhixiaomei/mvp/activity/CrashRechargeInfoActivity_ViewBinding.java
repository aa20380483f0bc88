/*
 * Binds the eight annotated views of CrashRechargeInfoActivity in the ButterKnife binding style.
 * Each view is found by id in the source view, type-checked and stored into the activity, and
 * unbind clears them all again. This screen has no click handlers, so nothing but fields needs
 * releasing.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

public class CrashRechargeInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CrashRechargeInfoActivity target;

    public CrashRechargeInfoActivity_ViewBinding(CrashRechargeInfoActivity target) {
        // With no explicit root, it searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CrashRechargeInfoActivity_ViewBinding(CrashRechargeInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if an id is missing from the layout or has a different view
        // type. The quoted field name is used in that error.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.layoutReason = Utils.findRequiredViewAsType(source, R.id.layout_reason, "field 'layoutReason'", LinearLayout.class);
        target.ivWay = Utils.findRequiredViewAsType(source, R.id.iv_way, "field 'ivWay'", ImageView.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    }

    @Override
    public void unbind() {
        CrashRechargeInfoActivity target = this.target;
        // A binding can be cleared only once, and a second call throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvAddress = null;
        target.tvStatue = null;
        target.tvReason = null;
        target.tvPrice = null;
        target.layoutReason = null;
        target.ivWay = null;
        target.tvWay = null;

        // The base binding is released last, after this class's own fields are cleared.
        super.unbind();
    }
}
