/*
 * Builds the home screen's tab pager and refreshes the stored profile. initData loads the user and
 * calls getFollowPage. A logged-out user gets the tabs at once; a logged-in user gets them after
 * the home follow request, whatever its outcome. Constant.SHOW_lIVE decides whether the tab set
 * includes the live-video list. getUserinfo refreshes the profile, keeps the saved credentials and
 * broadcasts EventLoginResult.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.Living.ui.TCVideoListFragment;
import com.valvabex.zhixiaomei.bean.MainAttentionBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.mvp.contract.MainFragmentContract;
import com.valvabex.zhixiaomei.mvp.fragment.MainAttentionFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainDiaryFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainFindFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainManFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainQuestsFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainTopicFragment;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class MainFragmentPresenter extends MainFragmentContract.Presenter{
    /**
     * Set in initData. The other methods call User.load() afresh instead of reading this field.
     */
    private User user;
    /**
     * 默认无关注
     */
    private boolean flag = false;

    public MainFragmentPresenter(MainFragmentContract.View view) {
        super(view);
    }

    @Override
    public void initData() {
        user = User.load();
        getFollowPage();
    }

    /**
     * 初始化页面
     */
    private void initFragment() {
        // The titles array and the fragments array are matched by index, so adding or removing a
        // tab means changing both arrays in the same position.
        if (Constant.SHOW_lIVE){
            String[] tabTitles = {"关注","发现","问答","直播","话题","达人"," MAN "};
            Fragment[] fragments = {new MainAttentionFragment(),new MainFindFragment(),
                    new MainQuestsFragment(),
                    new TCVideoListFragment(),
                    new MainTopicFragment(),
                    new MainDiaryFragment(),
                    new MainManFragment()};
            // Index 1 selects the second tab, which is MainFindFragment in both branches.
            mView.setViewPagerData(tabTitles,fragments, 1);
            mView.initFinish();
        }else {
            String[] tabTitles = {"关注","发现","问答","话题","达人"," MAN "};
            Fragment[] fragments = {new MainAttentionFragment(),new MainFindFragment(),
                    new MainQuestsFragment(),
                    new MainTopicFragment(),
                    new MainDiaryFragment(),
                    new MainManFragment()};
            mView.setViewPagerData(tabTitles,fragments, 1);
            mView.initFinish();
        }

    }
    private boolean getFollowPage(){
        // A logged-out user gets the tabs immediately, and no follow request is made.
        if (TextUtils.isEmpty(User.load().getUuid())){
            initFragment();
            return false;
        }
        // Only page 1's total is used here, to set flag.
        addRx2Destroy(new RxSubscriber<MainAttentionBean>(Api.getHomeFollow(1)) {
            @Override
            protected void _onNext(MainAttentionBean t) {
                // For example, a total of 3 sets flag to true, and a total of 0 sets it to false.
                if (t.getTotal() > 0){
                    flag =  true;
                }else {
                    flag =  false;
                }
                initFragment();
            }

            @Override
            protected void _onError(String message) {
                // Error and null responses still build the tabs, so the home screen is never left
                // without pages.
                super._onError(message);
                flag = false;
                initFragment();
            }

            @Override
            protected void _onNull(String message) {
                super._onNull(message);
                flag = false;
                initFragment();
            }
        });
        return flag;
    }
    @Override
    public void getUserinfo(){
        User user = User.load();
        if (!TextUtils.isEmpty(user.getUuid())){
            addRx2Destroy(new RxSubscriber<User>(Api.getUserinfo(user.getUuid())) {
                @Override
                protected void _onNext(User user) {
                    // The saved code and access token are carried over into the fetched profile
                    // before saving, so the refresh keeps the user logged in.
                    User user1 = User.load();
                    user.setCode(user1.getCode());
                    user.setAccess_token(user1.getAccess_token());
                    user.save();
                    RxBus.getInstance().send(new EventLoginResult());
                }
            });
        }

    }
}
