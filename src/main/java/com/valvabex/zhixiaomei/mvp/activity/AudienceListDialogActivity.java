/*
 * Shows the audience list of a live room as a full-screen dialog, with the list supplied by the
 * list base class and filled from the presenter's data list. A personal ranking row sits beside
 * the list. The intent carries a pusher flag plus two ids. When the flag marks the pusher the
 * personal row is hidden; otherwise the presenter is asked for the rating and answers through
 * setLiveRating. Tapping the backdrop closes the screen, and the gift button opens the gift dialog
 * with the same ids before closing this one.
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
import com.valvabex.zhixiaomei.adapter.AudienceListDialogAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.LiveRatingBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.AudienceListDialogContract;
import com.valvabex.zhixiaomei.mvp.presenter.AudienceListDialogPresenter;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 观众列表
 */
public class AudienceListDialogActivity extends BaseListActivity<AudienceListDialogContract.Presenter>
        implements AudienceListDialogContract.View {

    /**
     * Read from the intent in initView and handed on to the gift dialog; both stay null if the
     * extras are absent.
     */
    private String mPusherId, mRoomId;

    @BindView(R.id.diss_view)
    View dissView;
    @BindView(R.id.layout_me)
    LinearLayout layoutMe;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pul)
    TextView tvPul;
    @BindView(R.id.tv_difpul)
    TextView tvDifpul;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    private User user;

    @Override
    protected void initMVP() {
        // The presenter is given the same intent, so it can read the extras itself.
        mPresenter = new AudienceListDialogPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();

        // Only the value 1 marks the pusher; a missing extra defaults to 0 and is treated as a
        // viewer.
        int isPusher = intent.getIntExtra("int1", 0);
        mPusherId = intent.getStringExtra("String2");
        mRoomId = intent.getStringExtra("String1");

        // The pusher sees only the list, while a viewer also gets their own rating requested from
        // the presenter.
        if (1 == isPusher) {
            layoutMe.setVisibility(View.GONE);
        } else {
            mPresenter.getPul();
        }
        getWindow().setLayout(-1, -1);//使得下拉窗口可以全屏显示
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter is built over the list object returned by the presenter, so rows come from
        // whatever the presenter puts in that list.
        return new AudienceListDialogAdapter(AudienceListDialogActivity.this, mPresenter.getDataList());
    }

    @Override
    public void setLiveRating(LiveRatingBean ratingBean) {
        // Avatar and name come from the locally stored user, not the rating bean; an empty avatar
        // URL falls back to the default header icon.
        user = User.load();
        if (!TextUtils.isEmpty(user.getHeadImage())) {
            ImageManager.getInstance().loadCircleImage(mContext, user.getHeadImage(), R.mipmap.placeholder, ivHeader);
        } else {
            ivHeader.setImageResource(R.mipmap.icon_header);
        }
        tvName.setText(user.getNickname());
        // Score and difference are shown with a PUL unit suffix, e.g. a score of 120 displays as
        // "120 PUL".
        tvPul.setText(ratingBean.getScores() + " PUL");
        ranking.setText(String.valueOf(ratingBean.getRank()));
        tvDifpul.setText(ratingBean.getDifference() + " PUL");
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audience_list_dialog;
    }

    @OnClick({R.id.diss_view, R.id.tv_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.diss_view:
                finishActivity();
                break;
            case R.id.tv_gift:
                // The gift dialog is started first and this screen is finished right after, so the
                // gift dialog replaces this one.
                startActivity(new Intent(this, GiftDialogActivity.class).putExtra("String1", mPusherId).putExtra("String2", mRoomId));
                finishActivity();
                break;
        }
    }
}
