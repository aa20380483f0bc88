/*
 * Connects OtherUserInfoActivity's annotated fields and its click method to the views in its
 * layout, and disconnects them again on unbind. The constructor first lets the base binding handle
 * the inherited views, then looks up each id under the given root view, stores it in the matching
 * activity field, and attaches click listeners to the back and follow buttons. Those two views are
 * also kept in fields here so unbind can remove their listeners after it clears the activity's
 * fields.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseViewPagerActivity_ViewBinding;

public class OtherUserInfoActivity_ViewBinding extends BaseViewPagerActivity_ViewBinding {

    /**
     * Serves as the bound/unbound flag: it is non-null from construction until unbind clears it.
     */
    private OtherUserInfoActivity target;

    /**
     * These two views carry click listeners, so they are kept to detach those listeners during
     * unbind.
     */
    private View ivBackView;
    private View btnCareView;

    @UiThread
    public OtherUserInfoActivity_ViewBinding(OtherUserInfoActivity target) {
        // With only the activity given, the window's decor view is the root under which every id
        // is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherUserInfoActivity_ViewBinding(final OtherUserInfoActivity target, View source) {
        // The base binding runs first, so inherited fields are set before this class fills its
        // own.
        super(target, source);

        this.target = target;

        View view;
        // The required lookup throws with this description if the id is missing, and the cast
        // throws if the view is not an ImageView, so a layout mismatch fails here at bind time
        // rather than later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'toolbarIvBack' and method 'onViewClicked'");
        target.toolbarIvBack = Utils.castView(view, R.id.iv_back, "field 'toolbarIvBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops further clicks that arrive before the main thread runs
        // again, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.tvCare = Utils.findRequiredViewAsType(source, R.id.tv_care, "field 'tvCare'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.loginMe = Utils.findRequiredViewAsType(source, R.id.login_me, "field 'loginMe'", LinearLayout.class);
        target.meLayout = Utils.findRequiredViewAsType(source, R.id.me_layout, "field 'meLayout'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
        // The follow button is both stored in btnCare and wired to the same onViewClicked method,
        // which tells the two apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_care, "field 'btnCare' and method 'onViewClicked'");
        target.btnCare = Utils.castView(view, R.id.btn_care, "field 'btnCare'", TextView.class);
        btnCareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OtherUserInfoActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references once it is destroyed.
        target.toolbarIvBack = null;
        target.ivPhoto = null;
        target.tvName = null;
        target.tvIdentity = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvCity = null;
        target.layoutInfo = null;
        target.tvDesc = null;
        target.tvCollect = null;
        target.tvCare = null;
        target.tvFans = null;
        target.loginMe = null;
        target.meLayout = null;
        target.tabLayout = null;
        target.btnCare = null;

        // Listeners are removed before the views are released, so their anonymous listeners stop
        // holding the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnCareView.setOnClickListener(null);
        btnCareView = null;

        // The base unbind runs last, mirroring the constructor, which bound the base class first.
        super.unbind();
    }
}
