/*
 * Binds MessageIMActivity's fields to views in its layout and sends clicks on four containers to
 * the activity's onViewClicked handlers, on top of what the base binding sets up. The constructor
 * looks up each required view by id and stops with an error as soon as one is missing. It then
 * keeps the clicked views so unbind can later detach their listeners. unbind must run once, after
 * binding; it clears the activity's view fields and listeners before handing off to the base
 * class.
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
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MessageIMActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageIMActivity target;

    /**
     * These clickable views are kept only so unbind can remove the listeners set on them.
     */
    private View view7f090298;
    private View view7f090296;
    private View view7f090299;
    private View view7f090304;

    @UiThread
    public MessageIMActivity_ViewBinding(MessageIMActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageIMActivity_ViewBinding(final MessageIMActivity target, View source) {
        // The base class binds its own fields first, and this class then adds the activity's.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.ivCare = Utils.findRequiredViewAsType(source, R.id.iv_care, "field 'ivCare'", ImageView.class);
        target.ivCommect = Utils.findRequiredViewAsType(source, R.id.iv_commect, "field 'ivCommect'", ImageView.class);
        target.layoutCollect = Utils.findRequiredViewAsType(source, R.id.layout_collect, "field 'layoutCollect'", LinearLayout.class);
        target.layoutCare = Utils.findRequiredViewAsType(source, R.id.layout_care, "field 'layoutCare'", LinearLayout.class);
        target.layoutCommect = Utils.findRequiredViewAsType(source, R.id.layout_commect, "field 'layoutCommect'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.conversationLastMsg = Utils.findRequiredViewAsType(source, R.id.conversation_last_msg, "field 'conversationLastMsg'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        view7f090298 = view;
        // The debouncing listener drops repeated clicks that come in quick succession, so a double
        // tap runs the handler once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_care, "method 'onViewClicked'");
        view7f090296 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
        view7f090299 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the three listeners above, this one calls the no-argument onViewClicked overload,
        // so the handler does not receive the clicked view.
        view = Utils.findRequiredView(source, R.id.official_message, "method 'onViewClicked'");
        view7f090304 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MessageIMActivity target = this.target;
        // A second unbind fails here instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means any later call hits the check above.
        this.target = null;

        target.conversationLayout = null;
        target.topLayout = null;
        target.ivCollect = null;
        target.ivCare = null;
        target.ivCommect = null;
        target.layoutCollect = null;
        target.layoutCare = null;
        target.layoutCommect = null;
        target.tvTime = null;
        target.conversationLastMsg = null;


        // The listeners are removed as well as the references dropped, because the anonymous
        // listeners capture the activity and would otherwise keep it reachable from the views.
        view7f090298.setOnClickListener(null);
        view7f090298 = null;
        view7f090296.setOnClickListener(null);
        view7f090296 = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
        view7f090304.setOnClickListener(null);
        view7f090304 = null;

        // The base class releases its own bindings last, the reverse of the constructor's order.
        super.unbind();
    }
}
