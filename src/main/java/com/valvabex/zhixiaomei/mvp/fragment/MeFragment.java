package com.valvabex.zhixiaomei.mvp.fragment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.Living.anchor.prepare.TCAnchorPrepareActivity;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MyMenuAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseFragment;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.event.EventMoneyChange;
import com.valvabex.zhixiaomei.mvp.activity.AppointListActivity;
import com.valvabex.zhixiaomei.mvp.activity.CareFromMeListActivity;
import com.valvabex.zhixiaomei.mvp.activity.CareMeListActivity;
import com.valvabex.zhixiaomei.mvp.activity.LoginThirdActivity;
import com.valvabex.zhixiaomei.mvp.activity.MessageIMActivity;
import com.valvabex.zhixiaomei.mvp.activity.MyCapitalActivity;
import com.valvabex.zhixiaomei.mvp.activity.MyEarningsActivity;
import com.valvabex.zhixiaomei.mvp.activity.MyOrderActivity;
import com.valvabex.zhixiaomei.mvp.activity.MyResourceActivity;
import com.valvabex.zhixiaomei.mvp.activity.SettingActivity;
import com.valvabex.zhixiaomei.mvp.activity.ZanCollectListActivity;
import com.valvabex.zhixiaomei.mvp.contract.MyContract;
import com.valvabex.zhixiaomei.mvp.presenter.MyPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.utils.AppUtils;
import com.valvabex.zhixiaomei.utils.BirthdayToAgeUtil;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * "Me" tab showing the profile of the user stored by User.load(), wallet figures, badges and the
 * menu list. It redraws the whole screen on login changes and whenever it becomes visible again.
 */
public class MeFragment extends BaseFragment<MyContract.Presenter> implements MyContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identity)
    ImageView tvIdentity;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_collect_n)
    TextView tvCollectN;
    @BindView(R.id.tv_care)
    TextView tvCare;
    @BindView(R.id.tv_care_n)
    TextView tvCareN;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_fans_n)
    TextView tvFansN;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_message)
    ImageButton btnMessage;
    @BindView(R.id.btn_setting)
    ImageButton btnSetting;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_living)
    TextView btnLiving;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.layout_order)
    LinearLayout layoutOrder;
    @BindView(R.id.layout_appiont)
    LinearLayout layoutAppiont;
    @BindView(R.id.layout_invite)
    LinearLayout layoutInvite;
    @BindView(R.id.layout_task)
    LinearLayout layoutTask;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.iv_pic4)
    ImageView ivPic4;
    @BindView(R.id.iv_pic5)
    ImageView ivPic5;
    @BindView(R.id.pul_num)
    TextView pulNum;
    @BindView(R.id.money_num)
    TextView moneyNum;
    @BindView(R.id.layout_pul)
    LinearLayout layoutPul;
    @BindView(R.id.layout_earnings)
    LinearLayout layoutEarnings;
    @BindView(R.id.pul_crash)
    TextView pulCrash;
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.diary_num)
    TextView diaryNum;
    @BindView(R.id.btn_mydiary)
    LinearLayout btnMydiary;
    @BindView(R.id.post_num)
    TextView postNum;
    @BindView(R.id.btn_mypost)
    LinearLayout btnMypost;
    @BindView(R.id.quest_num)
    TextView questNum;
    @BindView(R.id.btn_myquest)
    LinearLayout btnMyquest;
    @BindView(R.id.collect_num)
    TextView collectNum;
    @BindView(R.id.btn_mycollect)
    LinearLayout btnMycollect;
    @BindView(R.id.tv_norecord)
    TextView tvNorecord;
    @BindView(R.id.v_line)
    View vLine;
    protected QBadgeView mBadgeView;
    protected QBadgeView mBadgeView1;
    protected QBadgeView mBadgeView2;
    protected QBadgeView mBadgeView3;
    protected QBadgeView mBadgeView4;
    /**
     * description: 下拉刷新控件
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.me_rv)
    RecyclerView meRv;
    private MyMenuAdapter myMenuAdapter;
    @BindView(R.id.login_me)
    LinearLayout loginMe;
    @BindView(R.id.nologin_me)
    LinearLayout nologinMe;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.me_layout)
    LinearLayout meLayout;


    private User user;
    private Intent intent;
    private WalletInfoBean walletInfo;
    /**
     * description: 订阅
     */
    Disposable mDisposable;
    private Disposable mMoneyDisposable;

    @Override
    protected void initMVP() {
        mPresenter = new MyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Runs before the adapter is created, so the menu rebuild inside initUser is skipped on
        // this first pass.
        initUser();
        pulNum.setTypeface(typeFace);
        pulCrash.setTypeface(typeFace);
        moneyNum.setTypeface(typeFace);
        diaryNum.setTypeface(typeFace);
        postNum.setTypeface(typeFace);
        questNum.setTypeface(typeFace);
        collectNum.setTypeface(typeFace);

        //监听登录状态
        mDisposable = RxBus.getInstance().register(EventLoginResult.class)
                .subscribe(eventLoginResult -> initUser(), throwable -> {
                });

        //保险箱金额变化
        mMoneyDisposable = RxBus.getInstance().register(EventMoneyChange.class)
                .subscribe(eventMoneyChange -> mPresenter.walletInfo(), throwable -> {
                });
        meRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so the menu list scrolls with the outer layout instead of
        // on its own.
        meRv.setNestedScrollingEnabled(false);
        myMenuAdapter = new MyMenuAdapter(getContext(), mPresenter.getMenuList());
        meRv.setAdapter(myMenuAdapter);
        myMenuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mPresenter.normalMenuClicked(position);

            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // This screen has no paging, so only pull-down refresh is used.
        refreshLayout.setEnableLoadMore(false);
        //纯登录状态下才能刷新
        if (!TextUtils.isEmpty(User.load().getUuid())) {
            refreshLayout.setEnableRefresh(true);
        } else {
            refreshLayout.setEnableRefresh(false);
        }

        //设置下拉刷新的监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //获取更新用户数据
                mPresenter.getUserinfo();
            }
        });
    }

    /**
     * Rebuilds every profile view from the stored user. It runs from initView and again on each
     * login result event.
     */
    private void initUser() {
        user = User.load();
        if (user != null) {
            String birthday = user.getBirthday();
            String city = user.getUserinfoVO().getCity();
            if (!TextUtils.isEmpty(user.getUuid())) {
                loginMe.setVisibility(View.VISIBLE);
                nologinMe.setVisibility(View.GONE);
                ivTop.setImageResource(R.mipmap.me_top_bg_login);
            } else {
                loginMe.setVisibility(View.GONE);
                nologinMe.setVisibility(View.VISIBLE);
                ivTop.setImageResource(R.mipmap.login_top);
            }
            if (!TextUtils.isEmpty(user.getHeadImage())) {
                ImageManager.getInstance().loadCircleImage(mActivity, user.getHeadImage(), R.mipmap.icon_header, ivPhoto);
            } else {
                ivPhoto.setImageResource(R.mipmap.icon_header);
            }
            tvName.setText(user.getNickname());
            tvSex.setText(user.getGender());
            // The liked count shown is praise plus collected.
            int fabolike = user.getUserinfoVO().getPraise() + user.getUserinfoVO().getCollected();//点赞数
            tvCollect.setText(StringUtils.getW(fabolike));
            tvCare.setText(StringUtils.getW(user.getUserinfoVO().getFollow()));
            tvFans.setText(StringUtils.getW(user.getUserinfoVO().getFans()));
            //统计数目
            diaryNum.setText(String.valueOf(user.getUserinfoVO().getDiary()));
            postNum.setText(String.valueOf(user.getUserinfoVO().getInvitation()));
            questNum.setText(String.valueOf(user.getUserinfoVO().getProblem()));
            collectNum.setText(String.valueOf(user.getUserinfoVO().getCollect()));


            // Age and city share one row, which is shown only when a birthday is set. An empty
            // city leaves whatever text the row already had.
            if (!TextUtils.isEmpty(birthday)) {
                layoutInfo.setVisibility(View.VISIBLE);
                tvAge.setText(BirthdayToAgeUtil.BirthdayToAge(birthday) + "岁");
                if (!TextUtils.isEmpty(city)) {
                    tvCity.setText(city);
                }
            } else {
                layoutInfo.setVisibility(View.GONE);
            }
            if (user.isRealName()) {
                vLine.setVisibility(View.GONE);
                tvNorecord.setVisibility(View.GONE);
            } else {
                vLine.setVisibility(View.VISIBLE);
                tvNorecord.setVisibility(View.VISIBLE);
            }

            // With no identity icon the badge is hidden. The default image is still set so a later
            // reveal does not show a stale icon.
            if (TextUtils.isEmpty(user.getIdentityVO().getIcon())) {
                tvIdentity.setVisibility(View.GONE);
                tvIdentity.setImageResource(R.mipmap.icon_dr_def);
            } else {
                tvIdentity.setVisibility(View.VISIBLE);
                ImageManager.getInstance().loadImage(mActivity, user.getIdentityVO().getIcon(), R.mipmap.icon_dr_def, tvIdentity);
            }

            tvDesc.setText(user.getDescription());
            // The message badge shows the sum of the three unread counters. When the sum is zero,
            // the badge is hidden only if one was already created.
            if ((user.getUserinfoVO().getCmUnreadNum() + user.getUserinfoVO().getFlUnreadNum() + user.getUserinfoVO().getLcUnreadNum()) > 0) {
                bindBadgeview(btnMessage, String.valueOf(user.getUserinfoVO().getCmUnreadNum() + user.getUserinfoVO().getFlUnreadNum() + user.getUserinfoVO().getLcUnreadNum()), 0);
            } else {
                if (mBadgeView != null) {
                    mBadgeView.setVisibility(View.GONE);
                }
            }
        }
        // Order and appointment badges use slots 1 and 4. They are hidden, not removed, when the
        // count falls to zero.
        if (user.getUserinfoVO().getOrderNum() > 0) {
            bindBadgeview(ivPic, String.valueOf(user.getUserinfoVO().getOrderNum()), 1);
        } else {
            if (mBadgeView1 != null) {
                mBadgeView1.setVisibility(View.GONE);
            }
        }

        if (user.getUserinfoVO().getAppointNum() > 0) {
            bindBadgeview(ivPic4, String.valueOf(user.getUserinfoVO().getAppointNum()), 4);
        } else {
            if (mBadgeView4 != null) {
                mBadgeView4.setVisibility(View.GONE);
            }
        }

        // initData currently does nothing, so this call has no effect.
        initData();

        // Pull-to-refresh is allowed only with a non-empty uuid. This repeats the check in
        // initView because login state can change after the view is built.
        if (!TextUtils.isEmpty(user.getUuid())) {
            refreshLayout.setEnableRefresh(true);
        } else {
            refreshLayout.setEnableRefresh(false);
        }
        // Placeholders stay until setWalletInfo fills them. When there is no uuid, they are never
        // replaced.
        pulNum.setText("--");
        pulCrash.setText("");
        pulCrash.setVisibility(View.GONE);
        moneyNum.setText("--");
        // Wallet data is requested only for a logged-in user.
        if (!TextUtils.isEmpty(user.getUuid())) {
            //获取保险箱信息，刷新积分和余额
            mPresenter.walletInfo();
        }

        // INVISIBLE rather than GONE keeps the button's space in the layout. The button shows only
        // when live streaming is enabled and the user has the living role.
        if (Constant.SHOW_lIVE) {
            if (checkLiver()) {
                btnLiving.setVisibility(View.VISIBLE);
            } else {
                btnLiving.setVisibility(View.INVISIBLE);
            }
        }else {
            btnLiving.setVisibility(View.INVISIBLE);
        }

        // On the first call from initView the adapter is still null, so this block is skipped and
        // initView builds the adapter afterwards. On later calls, such as after a login event, the
        // menu adapter is rebuilt from a fresh menu list.
        if (myMenuAdapter != null) {
            mPresenter.getMenuList();
            myMenuAdapter = new MyMenuAdapter(getContext(), mPresenter.getMenuList());
            meRv.setAdapter(myMenuAdapter);
            myMenuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    mPresenter.normalMenuClicked(position);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    /**
     * Reloads the stored user and returns true on the first "ROLE_LIVING" entry. An empty role
     * list returns false.
     */
    @Override
    public boolean checkLiver() {
        //获取用户信息
        user = User.load();
        List<String> roleList = user.getRoleId();
        for (int i = 0; i < roleList.size(); i++) {
            if ("ROLE_LIVING".equals(roleList.get(i))) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.tv_collect, R.id.tv_collect_n, R.id.btn_login, R.id.btn_message, R.id.btn_setting, R.id.tv_care, R.id.tv_care_n, R.id.tv_fans
            , R.id.tv_fans_n, R.id.layout_earnings, R.id.layout_pul, R.id.layout_card, R.id.btn_mydiary, R.id.btn_mypost
            , R.id.btn_myquest, R.id.btn_mycollect, R.id.layout_order, R.id.layout_appiont, R.id.layout_invite, R.id.layout_task, R.id.btn_living})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Login, like counts, follow counts, fans, task and living entries are not gated by
            // AppUtils.checkLogin. The other entries are.
            case R.id.btn_login:
                //登录
                startActivity(new Intent(mActivity, LoginThirdActivity.class));
                break;
            case R.id.btn_message:
                //消息
                if (AppUtils.checkLogin(mActivity)) {
                    intent = new Intent(mActivity, MessageIMActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_setting:
                //设置
                if (AppUtils.checkLogin(mActivity)) {
                    startActivity(new Intent(mActivity, SettingActivity.class));
                }
                break;
            case R.id.tv_collect:
            case R.id.tv_collect_n:
                //点赞数
                startActivity(new Intent(mActivity, ZanCollectListActivity.class));
                break;
            case R.id.tv_care:
            case R.id.tv_care_n:
                //关注数
                startActivity(new Intent(mActivity, CareFromMeListActivity.class));
                break;
            case R.id.tv_fans:
            case R.id.tv_fans_n:
                //粉丝数
                startActivity(new Intent(mActivity, CareMeListActivity.class));
                break;
            case R.id.layout_pul:
                //PUL币
                if (AppUtils.checkLogin(mActivity)) {
                    // walletInfo is null until the wallet request succeeds, so in that case the
                    // user is prompted to log in instead of opening the capital screen.
                    if (walletInfo != null) {
                        intent = new Intent(mActivity, MyCapitalActivity.class);
                        intent.putExtra("bean", walletInfo);
                        startActivity(intent);
                    } else {
                        ToastUtils.s(mActivity, "请先登录");
                        JumpUtils.gotoLoginActivity(mActivity);
                    }
                }
                break;
            case R.id.layout_earnings:
                //我的收益
                if (AppUtils.checkLogin(mActivity)) {
                    // Same rule as the PUL entry: the earnings screen needs a loaded walletInfo.
                    if (walletInfo != null) {
                        intent = new Intent(mActivity, MyEarningsActivity.class);
                        intent.putExtra("bean", walletInfo);
                        startActivity(intent);
                    } else {
                        ToastUtils.s(mActivity, "请先登录");
                        JumpUtils.gotoLoginActivity(mActivity);
                    }
                }
                break;
            case R.id.layout_card:
                //卡券
                if (AppUtils.checkLogin(mActivity)) {
                    JumpUtils.gotoAllTypeActivity(mActivity, "myCoupons", 0);
                }
                break;
            case R.id.btn_mydiary:
                if (AppUtils.checkLogin(mActivity)) {
                    intent = new Intent(mActivity, MyResourceActivity.class);
                    // "String1" tells MyResourceActivity which list to show: diary, post, quest or
                    // collect.
                    intent.putExtra("String1", "diary");
                    startActivity(intent);
                }
                break;
            case R.id.btn_mypost:
                if (AppUtils.checkLogin(mActivity)) {
                    intent = new Intent(mActivity, MyResourceActivity.class);
                    intent.putExtra("String1", "post");
                    startActivity(intent);
                }
                break;
            case R.id.btn_myquest:
                if (AppUtils.checkLogin(mActivity)) {
                    intent = new Intent(mActivity, MyResourceActivity.class);
                    intent.putExtra("String1", "quest");
                    startActivity(intent);
                }
                break;
            case R.id.btn_mycollect:
                if (AppUtils.checkLogin(mActivity)) {
                    intent = new Intent(mActivity, MyResourceActivity.class);
                    intent.putExtra("String1", "collect");
                    startActivity(intent);
                }
                break;
            case R.id.layout_order:
                //订单
                if (AppUtils.checkLogin(mActivity)) {
                    intent = new Intent(mActivity, MyOrderActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_appiont:
                //预约
                if (AppUtils.checkLogin(mActivity)) {
                    intent = new Intent(mActivity, AppointListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_invite:
                //邀请码绑定
                if (AppUtils.checkLogin(mActivity)) {
                    JumpUtils.gotoAllTypeActivity(mActivity, "invitationBind", 0);
                }
                break;
            // Placeholder entry that only shows a toast.
            case R.id.layout_task:
                //敬请期待
                ToastUtils.s(mActivity, "敬请期待");
                break;
            case R.id.btn_living:
                //直播
                startActivity(new Intent(mActivity, TCAnchorPrepareActivity.class));
                break;
        }
    }


    /**
     * Index selects one of five badge slots (0 to 4). Any other index does nothing. The first call
     * for a slot creates the badge and binds it to the view. Later calls only show it again and
     * change its text, so a slot stays bound to the first view it was given.
     */
    public void bindBadgeview(View view, String count, int index) {
        switch (index) {
            case 0:
                if (mBadgeView == null) {
                    mBadgeView = new QBadgeView(mActivity);
                    mBadgeView.setBadgeTextSize(12, true).bindTarget(view).setBadgeText(count);
                } else {
                    mBadgeView.setVisibility(View.VISIBLE);
                    mBadgeView.setBadgeText(count);
                }
                break;
            case 1:
                if (mBadgeView1 == null) {
                    mBadgeView1 = new QBadgeView(mActivity);
                    // Horizontal offset is the target's layout width plus 10. For example, a width
                    // of 40 gives 50. A wrap_content width is stored as -2, which gives 8.
                    mBadgeView1.setGravityOffset(view.getLayoutParams().width + 10, -5, false).setBadgeTextSize(12, true).bindTarget(view).setBadgeText(count);
                } else {
                    mBadgeView1.setVisibility(View.VISIBLE);
                    mBadgeView1.setBadgeText(count);
                }
                break;
            case 2:
                if (mBadgeView2 == null) {
                    mBadgeView2 = new QBadgeView(mActivity);
                    mBadgeView2.setGravityOffset(70, 20, false).setBadgeTextSize(12, true).bindTarget(view).setBadgeText(count);
                } else {
                    mBadgeView2.setVisibility(View.VISIBLE);
                    mBadgeView2.setBadgeText(count);
                }
                break;
            case 3:
                if (mBadgeView3 == null) {
                    mBadgeView3 = new QBadgeView(mActivity);
                    mBadgeView3.setGravityOffset(70, 20, false).setBadgeTextSize(12, true).bindTarget(view).setBadgeText(count);
                } else {
                    mBadgeView3.setVisibility(View.VISIBLE);
                    mBadgeView3.setBadgeText(count);
                }
                break;
            case 4:
                if (mBadgeView4 == null) {
                    mBadgeView4 = new QBadgeView(mActivity);
                    mBadgeView4.setGravityOffset(view.getLayoutParams().width + 10, -5, false).setBadgeTextSize(12, true).bindTarget(view).setBadgeText(count);
                } else {
                    mBadgeView4.setVisibility(View.VISIBLE);
                    mBadgeView4.setBadgeText(count);
                }
                break;
        }
    }

    /**
     * description: 设置保险箱信息
     * param: [walletInfo]
     * return: void
     */
    @Override
    public void setWalletInfo(WalletInfoBean walletInfo) {
        // Kept so the PUL and earnings screens can receive it. Until this runs, walletInfo is null
        // and those entries send the user to log in.
        this.walletInfo = walletInfo;
        pulNum.setText(String.valueOf(walletInfo.getDigitalStr()));
        pulCrash.setText("≈ " + walletInfo.getDigitalSRMB() + " CNY");
        pulCrash.setVisibility(View.VISIBLE);

        String strPrice = "¥  " + StringUtils.getYuan(walletInfo.getCashBalance());

        SpannableString sp = new SpannableString(strPrice);
        // Only the first character, the "¥", is set to 14dp, because the true flag makes the size
        // density-independent. The spaces and the amount, for example "¥  12.50", keep the
        // TextView's own size.
        sp.setSpan(new AbsoluteSizeSpan(14, true), 0, 1
                , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        moneyNum.setText(sp);
    }

    @Override
    public void refreshFinsh() {
        // Ends the pull-to-refresh animation started in onRefresh.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible again, user info is fetched so the counts and badges
        // are current.
        if (!hidden) {
            //重新检查刷新用户数据
            mPresenter.getUserinfo();
        }
    }

    @Override
    public void onDestroyView() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mMoneyDisposable != null) {
            mMoneyDisposable.dispose();
        }
        super.onDestroyView();
    }
}
