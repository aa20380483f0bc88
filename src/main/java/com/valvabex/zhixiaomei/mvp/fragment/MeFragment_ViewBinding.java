/*
 * Wires MeFragment's 49 view fields to views found in the source root and routes clicks on 21
 * views to the single method onViewClicked(View), which tells them apart by id. Each clickable
 * view is also kept in a private field here, because unbind still needs it to remove the listener
 * after the fragment's field has been nulled. unbind may run once: it nulls every fragment field
 * and then detaches every listener.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvabex.zhixiaomei.R;

/**
 * ButterKnife binding for MeFragment: assigns the profile, wallet, menu and refresh views and routes
 * every click id of the fragment to onViewClicked.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind. That null is what makes a second
   * unbind throw instead of silently clearing nothing.
   */
  private MeFragment target;

  /**
   * This field and the twenty below each hold one clickable view for as long as the binding lives,
   * so unbind can reach the view even after the matching fragment field is null.
   */
  private View tvCollectView;

  private View tvCollectNView;

  private View tvCareView;

  private View tvCareNView;

  private View tvFansView;

  private View tvFansNView;

  private View btnMessageView;

  private View btnSettingView;

  private View btnLoginView;

  private View btnLivingView;

  private View layoutOrderView;

  private View layoutAppiontView;

  private View layoutInviteView;

  private View layoutTaskView;

  private View layoutPulView;

  private View layoutEarningsView;

  private View btnMydiaryView;

  private View btnMypostView;

  private View btnMyquestView;

  private View btnMycollectView;

  /**
   * layout_card has no field on MeFragment, so this is the only reference the binding keeps to it
   * and the only way to detach its listener.
   */
  private View layoutCardView;

  /**
   * There is no one-argument form using the decor view; the fragment must pass the root of its
   * inflated layout. Every id below must be inside that root, or the constructor throws
   * IllegalStateException before the later fields are set. target is final so the anonymous
   * listeners can capture it.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; it only carries the found view from findRequiredView to
    // castView and the listener.
    View view;
    // A plain lookup finds the view and checks its class in one call; a view of another class
    // throws, with the quoted field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_identity is checked as an ImageView, not as a TextView.
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Clickable views are looked up as a plain View first, because the same object is cast into
    // the fragment field, stored for unbind and given the listener. The description names both the
    // field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    // DebouncingOnClickListener lets a click through only while a flag shared by every such
    // listener is set; it clears the flag and posts the reset to the main thread. Of two taps that
    // land before the reset runs, even on two different views here, only the first reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // For example, a tap on tv_fans passes that TextView as p0, so onViewClicked sees the id
        // R.id.tv_fans. All 21 listeners call the same method, so the branching by id happens
        // there.
        target.onViewClicked(p0);
      }
    });
    // tv_collect_n gets a listener of its own, separate from tv_collect; both reach onViewClicked,
    // which sees two different ids.
    view = Utils.findRequiredView(source, R.id.tv_collect_n, "field 'tvCollectN' and method 'onViewClicked'");
    target.tvCollectN = Utils.castView(view, R.id.tv_collect_n, "field 'tvCollectN'", TextView.class);
    tvCollectNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_care, "field 'tvCare' and method 'onViewClicked'");
    target.tvCare = Utils.castView(view, R.id.tv_care, "field 'tvCare'", TextView.class);
    tvCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_care_n, "field 'tvCareN' and method 'onViewClicked'");
    target.tvCareN = Utils.castView(view, R.id.tv_care_n, "field 'tvCareN'", TextView.class);
    tvCareNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_n, "field 'tvFansN' and method 'onViewClicked'");
    target.tvFansN = Utils.castView(view, R.id.tv_fans_n, "field 'tvFansN'", TextView.class);
    tvFansNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_desc is display-only: it is bound to a field but gets no listener, so taps on it are not
    // routed.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // btn_message and btn_setting must be ImageButtons; castView throws IllegalStateException if
    // the layout gives them another class.
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onViewClicked'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", ImageButton.class);
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", ImageButton.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_login is checked as a Button, while btn_living below is checked only as a TextView.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_living, "field 'btnLiving' and method 'onViewClicked'");
    target.btnLiving = Utils.castView(view, R.id.btn_living, "field 'btnLiving'", TextView.class);
    btnLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_photo and iv_pic are bound without listeners, so onViewClicked never sees their ids.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // The four LinearLayout rows from layout_order to layout_task are clickable containers. A tap
    // anywhere inside one reaches onViewClicked unless a child view consumes it.
    view = Utils.findRequiredView(source, R.id.layout_order, "field 'layoutOrder' and method 'onViewClicked'");
    target.layoutOrder = Utils.castView(view, R.id.layout_order, "field 'layoutOrder'", LinearLayout.class);
    layoutOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_appiont, "field 'layoutAppiont' and method 'onViewClicked'");
    target.layoutAppiont = Utils.castView(view, R.id.layout_appiont, "field 'layoutAppiont'", LinearLayout.class);
    layoutAppiontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invite, "field 'layoutInvite' and method 'onViewClicked'");
    target.layoutInvite = Utils.castView(view, R.id.layout_invite, "field 'layoutInvite'", LinearLayout.class);
    layoutInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_task, "field 'layoutTask' and method 'onViewClicked'");
    target.layoutTask = Utils.castView(view, R.id.layout_task, "field 'layoutTask'", LinearLayout.class);
    layoutTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_pic2 to iv_pic5 and the two counters after them are display-only fields.
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    target.ivPic4 = Utils.findRequiredViewAsType(source, R.id.iv_pic4, "field 'ivPic4'", ImageView.class);
    target.ivPic5 = Utils.findRequiredViewAsType(source, R.id.iv_pic5, "field 'ivPic5'", ImageView.class);
    target.pulNum = Utils.findRequiredViewAsType(source, R.id.pul_num, "field 'pulNum'", TextView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
    // layout_pul and layout_earnings follow the same clickable-row pattern as the rows above.
    view = Utils.findRequiredView(source, R.id.layout_pul, "field 'layoutPul' and method 'onViewClicked'");
    target.layoutPul = Utils.castView(view, R.id.layout_pul, "field 'layoutPul'", LinearLayout.class);
    layoutPulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_earnings, "field 'layoutEarnings' and method 'onViewClicked'");
    target.layoutEarnings = Utils.castView(view, R.id.layout_earnings, "field 'layoutEarnings'", LinearLayout.class);
    layoutEarningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pulCrash = Utils.findRequiredViewAsType(source, R.id.pul_crash, "field 'pulCrash'", TextView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    // Each count label, such as diary_num, is display-only, while the row after it, such as
    // btn_mydiary, is the click target.
    target.diaryNum = Utils.findRequiredViewAsType(source, R.id.diary_num, "field 'diaryNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mydiary, "field 'btnMydiary' and method 'onViewClicked'");
    target.btnMydiary = Utils.castView(view, R.id.btn_mydiary, "field 'btnMydiary'", LinearLayout.class);
    btnMydiaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.postNum = Utils.findRequiredViewAsType(source, R.id.post_num, "field 'postNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mypost, "field 'btnMypost' and method 'onViewClicked'");
    target.btnMypost = Utils.castView(view, R.id.btn_mypost, "field 'btnMypost'", LinearLayout.class);
    btnMypostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questNum = Utils.findRequiredViewAsType(source, R.id.quest_num, "field 'questNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_myquest, "field 'btnMyquest' and method 'onViewClicked'");
    target.btnMyquest = Utils.castView(view, R.id.btn_myquest, "field 'btnMyquest'", LinearLayout.class);
    btnMyquestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectNum = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'collectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mycollect, "field 'btnMycollect' and method 'onViewClicked'");
    target.btnMycollect = Utils.castView(view, R.id.btn_mycollect, "field 'btnMycollect'", LinearLayout.class);
    btnMycollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNorecord = Utils.findRequiredViewAsType(source, R.id.tv_norecord, "field 'tvNorecord'", TextView.class);
    // v_line is bound with findRequiredView alone, so the field is a plain View and no class is
    // checked.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // The layout must use SmartRefreshLayout at this id, or the type check throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.meRv = Utils.findRequiredViewAsType(source, R.id.me_rv, "field 'meRv'", RecyclerView.class);
    target.loginMe = Utils.findRequiredViewAsType(source, R.id.login_me, "field 'loginMe'", LinearLayout.class);
    target.nologinMe = Utils.findRequiredViewAsType(source, R.id.nologin_me, "field 'nologinMe'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.meLayout = Utils.findRequiredViewAsType(source, R.id.me_layout, "field 'meLayout'", LinearLayout.class);
    // layout_card is looked up only for its click. The description names just the method, and the
    // view is kept solely in layoutCardView.
    view = Utils.findRequiredView(source, R.id.layout_card, "method 'onViewClicked'");
    layoutCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fails fast on a second call rather than touching fields that are already cleared.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so even if a later line throws, a repeated unbind is
    // still refused.
    this.target = null;

    // After this point the fragment's view fields read null, so any fragment code that runs after
    // unbind must check them before use.
    target.tvName = null;
    target.tvIdentity = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvCity = null;
    target.tvCollect = null;
    target.tvCollectN = null;
    target.tvCare = null;
    target.tvCareN = null;
    target.tvFans = null;
    target.tvFansN = null;
    target.tvDesc = null;
    target.btnMessage = null;
    target.btnSetting = null;
    target.btnLogin = null;
    target.btnLiving = null;
    target.ivPhoto = null;
    target.ivPic = null;
    target.layoutOrder = null;
    target.layoutAppiont = null;
    target.layoutInvite = null;
    target.layoutTask = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.ivPic4 = null;
    target.ivPic5 = null;
    target.pulNum = null;
    target.moneyNum = null;
    target.layoutPul = null;
    target.layoutEarnings = null;
    target.pulCrash = null;
    target.layoutInfo = null;
    target.diaryNum = null;
    target.btnMydiary = null;
    target.postNum = null;
    target.btnMypost = null;
    target.questNum = null;
    target.btnMyquest = null;
    target.collectNum = null;
    target.btnMycollect = null;
    target.tvNorecord = null;
    target.vLine = null;
    target.refreshLayout = null;
    target.meRv = null;
    target.loginMe = null;
    target.nologinMe = null;
    target.ivTop = null;
    target.topLayout = null;
    target.meLayout = null;

    // Each listener captured the final target parameter, not the field nulled above, so removing
    // the listener is what drops the view's reference to the fragment. The stored view is then
    // nulled, so the binding no longer holds it either.
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvCollectNView.setOnClickListener(null);
    tvCollectNView = null;
    tvCareView.setOnClickListener(null);
    tvCareView = null;
    tvCareNView.setOnClickListener(null);
    tvCareNView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvFansNView.setOnClickListener(null);
    tvFansNView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnLivingView.setOnClickListener(null);
    btnLivingView = null;
    layoutOrderView.setOnClickListener(null);
    layoutOrderView = null;
    layoutAppiontView.setOnClickListener(null);
    layoutAppiontView = null;
    layoutInviteView.setOnClickListener(null);
    layoutInviteView = null;
    layoutTaskView.setOnClickListener(null);
    layoutTaskView = null;
    layoutPulView.setOnClickListener(null);
    layoutPulView = null;
    layoutEarningsView.setOnClickListener(null);
    layoutEarningsView = null;
    btnMydiaryView.setOnClickListener(null);
    btnMydiaryView = null;
    btnMypostView.setOnClickListener(null);
    btnMypostView = null;
    btnMyquestView.setOnClickListener(null);
    btnMyquestView = null;
    btnMycollectView.setOnClickListener(null);
    btnMycollectView = null;
    // layout_card is detached last, through the only reference kept to it.
    layoutCardView.setOnClickListener(null);
    layoutCardView = null;
  }
}
