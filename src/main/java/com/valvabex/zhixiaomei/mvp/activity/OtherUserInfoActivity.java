/*
 * Displays another user's profile page with tabbed content below it, and lets a signed-in viewer
 * follow or unfollow that user. initData asks the presenter for the profile, and the presenter
 * calls back into setOtherUser to fill the header and into setViewPagerData to supply the tab
 * pages. The loaded User kept in otherUser is shared state: the follow button reads it to choose
 * between follow and unfollow, and setFollowSave flips it before asking for a fresh profile.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseViewPagerActivity;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.OtherUserInfoContract;
import com.valvabex.zhixiaomei.mvp.presenter.OtherUserInfoPresenter;
import com.valvabex.zhixiaomei.utils.BirthdayToAgeUtil;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.StringUtils;

public class OtherUserInfoActivity extends BaseViewPagerActivity<OtherUserInfoContract.Presenter> implements OtherUserInfoContract.View {

    @BindView(R.id.iv_back)
    ImageView toolbarIvBack;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_care)
    TextView tvCare;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.login_me)
    LinearLayout loginMe;
    @BindView(R.id.me_layout)
    LinearLayout meLayout;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.btn_care)
    TextView btnCare;
    /**
     * Keeps the page array handed over by setViewPagerData; it stays null until the presenter
     * supplies the pages.
     */
    private Fragment[] mFragments;
    /**
     * Stays null until the first setOtherUser call; the follow button checks for this and ignores
     * clicks until a profile has arrived.
     */
    private User otherUser;

    @Override
    protected void initMVP() {
        // The presenter receives the launching intent, which is also passed again to initData
        // later.
        mPresenter = new OtherUserInfoPresenter(this,getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_pager;
    }


    @Override
    protected void initView() {
        hideToolbarLayout();

        // A limit of 4 keeps up to four pages on each side of the current one alive instead of
        // recreating them when the user swipes.
        mViewPager.setOffscreenPageLimit(4);
    }

    @Override
    protected void initData() {
        super.initData();
        // The profile request goes out before initData(intent), but both results arrive later as
        // callbacks, so neither header nor tabs are filled when this method returns.
        mPresenter.getUserinfo();
        mPresenter.initData(getIntent());
    }

    @Override
    public void setViewPagerData(String[] stringList, Fragment[] mFragments) {
        this.mFragments = mFragments;
        // The third argument, 1, is passed through to the base class as is.
        super.setViewPagerData(stringList, mFragments , 1);
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }


    /**
     * Returns null here and in getFragments; the titles and fragments reach the base class through
     * setViewPagerData instead.
     */
    @Override
    public String[] getTitles() {
        return null;
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }

    @Override
    public void setOtherUser(User otherUser) {
        this.otherUser = otherUser;

        String birthday = otherUser.getBirthday();
        // City defaults to empty, so a missing userinfoVO or a blank city simply leaves tvCity
        // untouched.
        String city = "";
        if(otherUser.getUserinfoVO()!=null && !TextUtils.isEmpty(otherUser.getUserinfoVO().getCity())){
            city = otherUser.getUserinfoVO().getCity();
        }
        if(!TextUtils.isEmpty(otherUser.getHeadImage())) {
            ImageManager.getInstance().loadCircleImage(mContext, otherUser.getHeadImage(), ivPhoto);
        }

        tvName.setText(otherUser.getNickname());
        tvSex.setText(otherUser.getGender());

        if(otherUser.getUserinfoVO()!=null) {
            // The first count shown is praise plus collected, for example 3 praise and 4 collected
            // give getW(7); all three counts are skipped when userinfoVO is absent.
            tvCollect.setText(StringUtils.getW(otherUser.getUserinfoVO().getPraise() + otherUser.getUserinfoVO().getCollected()));
            tvCare.setText(StringUtils.getW(otherUser.getUserinfoVO().getFollow()));
            tvFans.setText(StringUtils.getW(otherUser.getUserinfoVO().getFans()));
        }

        // The age and city row is shown only when a birthday exists, so a city with no birthday is
        // never displayed.
        if(!TextUtils.isEmpty(birthday)){
            layoutInfo.setVisibility(View.VISIBLE);
            tvAge.setText(BirthdayToAgeUtil.BirthdayToAge(birthday));

            if(!TextUtils.isEmpty(city)) {
                tvCity.setText(city);
            }
        }else{
            layoutInfo.setVisibility(View.GONE);
        }

        // Any identity name containing the literal 网红达人 gets one badge background and every other
        // non-empty name gets the red one; an empty name hides the badge.
        if(!TextUtils.isEmpty(otherUser.getIdentityVO().getName())){
            tvIdentity.setVisibility(View.VISIBLE);
            tvIdentity.setText(otherUser.getIdentityVO().getName());
            if (otherUser.getIdentityVO().getName().contains("网红达人")){
                tvIdentity.setBackgroundResource(R.drawable.shape_colorchange_12);
            }else {
                tvIdentity.setBackgroundResource(R.drawable.shape_colorchange_red_12);
            }
        }else{
            tvIdentity.setVisibility(View.GONE);
        }

        tvDesc.setText(otherUser.getDescription());

        // The button label and background follow isFollow from the loaded profile, so a later
        // reload overrides whatever setFollowSave set locally.
        if(true == otherUser.isFollow()){
            btnCare.setText("已关注");
            btnCare.setBackgroundResource(R.drawable.shape_99_20);
        }else{
            btnCare.setText("+ 关注");
            btnCare.setBackgroundResource(R.drawable.shape_ff2072_20);
        }
    }

    @Override
    public void setFollowSave() {
        // Flips the local flag instead of setting a fixed value, so it assumes exactly one follow
        // change happened since the last profile load.
        otherUser.setFollow(!otherUser.isFollow());
        if(true == otherUser.isFollow()){
            btnCare.setText("已关注");
            btnCare.setBackgroundResource(R.drawable.shape_99_20);
        }else{
            btnCare.setText("关注");
            btnCare.setBackgroundResource(R.drawable.shape_ff2072_20);
        }
        // Reloading the profile refreshes the follower counts, and setOtherUser then redraws the
        // button from the server's state.
        mPresenter.getUserinfo();
    }

    @OnClick({R.id.iv_back,R.id.btn_care})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.btn_care:
                // An empty uuid from the stored user means nobody is signed in, so the click opens
                // the login screen instead of sending a follow request.
                if (!TextUtils.isEmpty(User.load().getUuid())) {
                    if (otherUser == null) {
                        break;
                    }
                    if(otherUser.isFollow()) {
                        mPresenter.followCancel();
                    }else{
                        mPresenter.followSave();
                    }
                } else {
                    startActivity(new Intent(mContext, LoginThirdActivity.class));
                }
                break;
        }
    }
}
