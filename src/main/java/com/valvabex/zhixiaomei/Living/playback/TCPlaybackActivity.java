/*
 * Plays a recorded live with TXLivePlayer and shows the anchor named in the intent extras; the
 * blurred cover stays until the player reports PLAY_EVT_PLAY_BEGIN. initData fetches the anchor by
 * "pusher_id", and setOtherUser stores it and shows either the follow text or the followed icon. A
 * tap on either calls followSave or followCancel, after which setFollowSave fetches the anchor
 * again to redraw. onDestroy stops playback.
 */
package com.valvabex.zhixiaomei.Living.playback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.valvabex.zhixiaomei.Living.utils.TCUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.TCPlayBackContract;
import com.valvabex.zhixiaomei.mvp.presenter.TCPlayBackPresenter;

/**
 * Playback of a past live: plays "play_url" over the blurred cover, shows the anchor and lets the
 * user follow or unfollow them. The extras are those TCVideoListFragment passes.
 */
public class TCPlaybackActivity extends BaseActivity<TCPlayBackContract.Presenter>
        implements TCPlayBackContract.View, View.OnClickListener {

    /**
     * One player per screen, created with the activity and stopped in onDestroy.
     */
    private final TXLivePlayer mPlayer = new TXLivePlayer();
    private String mPusherId;
    private User mAnchor;
    private ImageView mBackground;
    private TextView mFollow;
    private ImageView mFollowed;

    @Override
    protected void initMVP() {
        mPresenter = new TCPlayBackPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_playback;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        mPusherId = getIntent().getStringExtra("pusher_id");
        ((TextView) findViewById(R.id.anchor_tv_broadcasting_time))
                .setText(TCUtils.getLimitString(getIntent().getStringExtra("pusher_name"), 10));
        TCUtils.showPicWithUrl(this, (ImageView) findViewById(R.id.anchor_iv_head_icon),
                getIntent().getStringExtra("pusher_avatar"), R.drawable.face);
        mBackground = findViewById(R.id.audience_background);
        TCUtils.blurBgPic(this, mBackground, getIntent().getStringExtra("cover_pic"), R.drawable.bg);
        mFollow = findViewById(R.id.anchor_tv_follow);
        mFollowed = findViewById(R.id.iv_followed);
        mFollow.setOnClickListener(this);
        mFollowed.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        // Set before startPlay so the begin event cannot be missed. The cover is hidden only on
        // that event, so an address that never plays keeps it shown.
        mPlayer.setPlayListener((event, param) -> {
            if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                mBackground.setVisibility(View.GONE);
            }
        });
        // A nonzero result means the player refused the address; the toast is the only reaction,
        // and the screen stays open.
        if (mPlayer.startPlay(getIntent().getStringExtra("play_url")) != 0) {
            toast("回放地址无效");
        }
    }

    @Override
    protected void initData() {
        // The answer arrives through setOtherUser.
        mPresenter.getUserinfo(mPusherId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.anchor_tv_follow:
            case R.id.iv_followed:
                // mAnchor is filled by setOtherUser after getUserinfo returns.
                if (mAnchor == null) {
                    break;
                }
                // Chooses from the last fetched anchor, not a local flag; the buttons change only
                // when the refetch from setFollowSave answers.
                if (mAnchor.isFollow()) {
                    mPresenter.followCancel(mAnchor);
                } else {
                    mPresenter.followSave(mAnchor);
                }
                break;
        }
    }

    @Override
    public void setOtherUser(User user) {
        mAnchor = user;
        // Exactly one of the two follow views is visible, chosen by isFollow.
        mFollow.setVisibility(user.isFollow() ? View.GONE : View.VISIBLE);
        mFollowed.setVisibility(user.isFollow() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFollowSave(int i) {
        // Refetches the anchor so the follow button shows the new state.
        mPresenter.getUserinfo(mPusherId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the stream once the screen is gone.
        mPlayer.stopPlay();
    }
}
