/*
 * Shows the summary of a live session that has just ended. initView reads the room id, open date
 * and duration from the intent extras. initData passes them to the presenter's colseLive, and the
 * presenter answers with setLiveFinish, which fills the time range and the count fields. The back
 * button finishes the page, and the other button opens LiverCenterActivity.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.LiveFinishBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.LiveFinishContract;
import com.valvabex.zhixiaomei.mvp.presenter.LiveFinishPresenter;
import com.valvabex.zhixiaomei.utils.ImageManager;

/**
 * <pre>
 *      desc   :    直播完成页面
 * </pre>
 */

public class LiverFinishActivity extends BaseActivity<LiveFinishContract.Presenter> implements LiveFinishContract.View {
    private static final String TAG = LiverFinishActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private String roomId;
    private String openDate;
    /**
     * Read from the long extra "int1", which gives 0 when the extra is absent.
     */
    private long time;

    /**
     * Stay null until setLiveFinish finds a timestamp of at least 16 characters.
     */
    private String startTime;
    private String endTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pul)
    TextView tvPul;
    @BindView(R.id.tv_audience)
    TextView tvAudience;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_givemoney)
    TextView tvGivemoney;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.btn_live_center)
    LinearLayout btnLiveCenter;

    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_finish;
    }

    @Override
    protected void initMVP() {
        mPresenter = new LiveFinishPresenter(this, getIntent());
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }

    @Override
    protected void initView() {
        // The extras are read in initView because initData, which sends them to the presenter,
        // uses these fields.
        roomId = getIntent().getStringExtra("String1");
        openDate = getIntent().getStringExtra("String2");
        time = getIntent().getLongExtra("int1", 0);
    }

    @Override
    protected void initData() {
        mPresenter.colseLive(roomId, openDate, time);
    }

    @OnClick({R.id.iv_back, R.id.btn_live_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.btn_live_center:
                startActivity(new Intent(mContext, LiverCenterActivity.class));
                break;
        }
    }

    @Override
    public void setLiveFinish(LiveFinishBean liveFinishBean) {
        user = User.load();
        // The user is loaded at display time. The avatar loads only when the head image is
        // non-empty, with icon_header passed as the placeholder resource.
        if (!TextUtils.isEmpty(user.getHeadImage())) {
            ImageManager.getInstance().loadCircleImage(mContext, user.getHeadImage(), R.mipmap.icon_header, ivPic);
        }
        // substring(11, 16) takes characters 11 to 15, which is the "HH:mm" part of text laid out
        // as "yyyy-MM-dd HH:mm:ss". The length check keeps a shorter string from throwing.
        if (liveFinishBean.getStartTime().length() >= 16) {
            startTime = liveFinishBean.getStartTime().substring(11, 16);
        }
        if (liveFinishBean.getEndTime().length() >= 16) {
            endTime = liveFinishBean.getEndTime().substring(11, 16);
        }
        // Shows the range as start, full-width tilde, end, then a full-width comma and the live
        // time as given.
        tvTime.setText(startTime + "\uff5e" + endTime + "\uff0c" + liveFinishBean.getLiveTime());
        // String.valueOf makes setText take a CharSequence. Passing a bare int would pick the
        // resource-id overload.
        tvPul.setText(String.valueOf(liveFinishBean.getPulNum()));
        tvAudience.setText(String.valueOf(liveFinishBean.getViewer()));
        tvFans.setText(String.valueOf(liveFinishBean.getIncreaseFan()));
        tvGivemoney.setText(String.valueOf(liveFinishBean.getPayNum()));
        tvMessage.setText(String.valueOf(liveFinishBean.getCommentNum()));
        tvZan.setText(String.valueOf(liveFinishBean.getLikeNum()));
    }
}
