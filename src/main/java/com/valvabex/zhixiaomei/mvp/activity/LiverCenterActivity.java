/*
 * Streamer dashboard showing the user's profile, overall totals and stats for a chosen period of
 * their own live room. initData asks the presenter for the room and the user info; when the room
 * arrives, setMyRoom requests period 0 stats, and the three period buttons later request periods
 * 0, 1 or 2 for the same room. Results return through setLiveRecordBean, setUserInfo and
 * setTotalPul, which only write text and images into bound views.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.LiveRecordBean;
import com.valvabex.zhixiaomei.bean.MyRoom;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.LiveCenterContract;
import com.valvabex.zhixiaomei.mvp.presenter.LiveCenterPresenter;
import com.valvabex.zhixiaomei.utils.ImageManager;

public class LiverCenterActivity extends BaseActivity<LiveCenterContract.Presenter> implements LiveCenterContract.View{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.line_today)
    View lineToday;
    @BindView(R.id.line_sevenday)
    View lineSevenday;
    @BindView(R.id.line_thirtyday)
    View lineThirtyday;
    @BindView(R.id.tv_pul)
    TextView tvPul;
    @BindView(R.id.tv_viewer)
    TextView tvViewer;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_payNum)
    TextView tvPayNum;
    @BindView(R.id.tv_commentNum)
    TextView tvCommentNum;
    @BindView(R.id.tv_likeNum)
    TextView tvLikeNum;
    @BindView(R.id.tv_allpul)
    TextView tvAllpul;
    @BindView(R.id.tv_allfans)
    TextView tvAllfans;
    private static final String TAG = "LiverCenterActivity";
    /**
     * Null until the presenter delivers the room; the period buttons need it for the room id.
     */
    private MyRoom mMyRoom;

    @Override
    protected void initMVP() {
        mPresenter = new LiveCenterPresenter(this, getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_center;
    }

    @Override
    protected void initView() {
        setActionBarHigh(toolbar);
    }

    @Override
    protected void initData() {
        mPresenter.getMyRoom();
        mPresenter.getUserinfo();
    }

    @OnClick({R.id.iv_back, R.id.btn_today, R.id.btn_sevenday, R.id.btn_thirtyday,R.id.btn_live_setting})
    public void onViewClicked(View view) {
        // Back and settings work at any time; the three period buttons are ignored while mMyRoom
        // is null, since each one reads its room id.
        if (mMyRoom == null && view.getId() != R.id.iv_back && view.getId() != R.id.btn_live_setting) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.btn_today:
                // changeLine and getAllDay share the same index: 0 for today, 1 for seven days, 2
                // for thirty days.
                changeLine(0);
                mPresenter.getAllDay(mMyRoom.getRoomId(),0);
                break;
            case R.id.btn_sevenday:
                changeLine(1);
                mPresenter.getAllDay(mMyRoom.getRoomId(),1);
                break;
            case R.id.btn_thirtyday:
                changeLine(2);
                mPresenter.getAllDay(mMyRoom.getRoomId(),2);
                break;
            case R.id.btn_live_setting:
                startActivity(new Intent(mContext,LiverCenterSettingActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Hides all three underline views, then shows the one for type; any value other than 0, 1 or 2
     * leaves all of them hidden.
     */
    private void changeLine(int type) {
        lineToday.setVisibility(View.INVISIBLE);
        lineSevenday.setVisibility(View.INVISIBLE);
        lineThirtyday.setVisibility(View.INVISIBLE);
        if (0 == type) {
            lineToday.setVisibility(View.VISIBLE);
        } else if (1 == type) {
            lineSevenday.setVisibility(View.VISIBLE);
        } else if (2 == type) {
            lineThirtyday.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }


    @Override
    public void setMyRoom(MyRoom myRoom) {
        this.mMyRoom = myRoom;
        // Loads period 0 stats as soon as the room is known, so numbers appear before any button
        // is pressed.
        mPresenter.getAllDay(mMyRoom.getRoomId(),0);
    }

    @Override
    public void setLiveRecordBean(LiveRecordBean liveRecordBean) {
        // Each count goes through String.valueOf so setText gets text; a bare int passed to
        // setText(int) would be read as a string resource id.
        tvPul.setText(String.valueOf(liveRecordBean.getPulNum()));
        tvCommentNum.setText(String.valueOf(liveRecordBean.getCommentNum()));
        tvFans.setText(String.valueOf(liveRecordBean.getIncreaseFan()));
        tvLikeNum.setText(String.valueOf(liveRecordBean.getLikeNum()));
        tvPayNum.setText(String.valueOf(liveRecordBean.getPayNum()));
        tvViewer.setText(String.valueOf(liveRecordBean.getViewer()));
    }

    @Override
    public void setUserInfo(User user) {
        tvName.setText(user.getNickname());
        tvAllfans.setText("粉丝总数："+user.getUserinfoVO().getFans());
        // The avatar is loaded only for a non-empty URL, with icon_header as the placeholder;
        // otherwise ivPic keeps what the layout set.
        if (!TextUtils.isEmpty(user.getHeadImage())){
            ImageManager.getInstance().loadCircleImage(mContext,user.getHeadImage(),R.mipmap.icon_header,ivPic);
        }
    }

    @Override
    public void setTotalPul(Integer totalPul) {
        // String concatenation turns the Integer into text, so a null value would show as "null".
        tvAllpul.setText("累计PUL："+totalPul);
    }
}
