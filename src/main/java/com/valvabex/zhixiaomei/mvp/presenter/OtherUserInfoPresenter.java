/*
 * Drives another user's profile screen: it builds four tabbed list fragments that share the target
 * uuid, loads that user's profile, and follows or unfollows them. The uuid and an optional room id
 * come from the launching intent. The loaded User is cached in mOtherUser, and both follow actions
 * depend on it, so getUserinfo must have delivered before either is called. A successful follow or
 * unfollow also records the change against the room when a room id is present.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.OtherUserInfoContract;
import com.valvabex.zhixiaomei.mvp.fragment.OtherUserCollectFragment;
import com.valvabex.zhixiaomei.mvp.fragment.OtherUserDiaryFragment;
import com.valvabex.zhixiaomei.mvp.fragment.OtherUserPostFragment;
import com.valvabex.zhixiaomei.mvp.fragment.OtherUserQuestFragment;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

/**
 * 他人主页
 *
 */
public class OtherUserInfoPresenter extends OtherUserInfoContract.Presenter{

    private static final String TAG = "OtherUserInfoPresenter";

    /**
     * Target user's id, taken from the "String1" extra; it is used for the profile request and
     * passed to every tab.
     */
    private String uuid;
    /**
     * Optional room id, taken from "String2"; when it is empty, follow changes are not sent
     * through addFollow.
     */
    private String roomId;

    private OtherUserDiaryFragment otherUserDiaryFragment;//他的日记
    private OtherUserPostFragment otherUserPostFragment;//他的帖子
    private OtherUserQuestFragment otherUserQuestFragment;//他的问题
    private OtherUserCollectFragment otherUserCollectFragment;//他的收藏

    private User mOtherUser;

    public OtherUserInfoPresenter(OtherUserInfoContract.View view, Intent intent) {
        super(view);
        uuid = intent.getStringExtra("String1");
        roomId = intent.getStringExtra("String2");
    }

    @Override
    public void initData(Intent intent) {
        otherUserDiaryFragment = new OtherUserDiaryFragment();
        otherUserPostFragment = new OtherUserPostFragment();
        otherUserQuestFragment = new OtherUserQuestFragment();
        otherUserCollectFragment = new OtherUserCollectFragment();

        // One Bundle instance is set as the arguments of all four fragments; the uuid key is left
        // out when uuid is empty.
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(uuid)) {
            bundle.putString("String1", uuid);
        }
        otherUserDiaryFragment.setArguments(bundle);
        otherUserPostFragment.setArguments(bundle);
        otherUserQuestFragment.setArguments(bundle);
        otherUserCollectFragment.setArguments(bundle);
        // Titles and fragments are paired by index, so both arrays must keep the same order and
        // length.
        mView.setViewPagerData(new String[]{"日记", "帖子", "问答","收藏"}, new Fragment[]{otherUserDiaryFragment, otherUserPostFragment, otherUserQuestFragment, otherUserCollectFragment});
    }

    @Override
    public void getUserinfo() {
        addRx2Destroy(new RxSubscriber<User>(Api.getOtherUserinfo(uuid)) {
            @Override
            protected void _onNext(User bean) {
                mOtherUser = bean;
                mView.setOtherUser(bean);
            }
        });
    }

    @Override
    public void followSave() {
        addRx2Destroy(new RxSubscriber<Boolean>(Api.followSave(mOtherUser)) {
            @Override
            protected void _onNext(Boolean bean) {
                if (bean){
                    mView.setFollowSave();
                    if (!TextUtils.isEmpty(roomId)){
                        addFollow(roomId,0);
                    }
                }else{
                    ToastUtils.s(mContext, "关注失败");
                }
            }
        });
    }

    @Override
    public void followCancel() {
        // mOtherUser is dereferenced here, so a NullPointerException is thrown if getUserinfo has
        // not yet delivered a user.
        addRx2Destroy(new RxSubscriber<Boolean>(Api.cancelCare(mOtherUser.getUuid())) {
            @Override
            protected void _onNext(Boolean bean) {
                if (bean){
                    // A successful cancel uses the same setFollowSave callback as a follow;
                    // isCancel 1 marks the room update as an unfollow, where followSave passes 0.
                    mView.setFollowSave();
                    if (!TextUtils.isEmpty(roomId)){
                        addFollow(roomId,1);
                    }
                }else{
                    ToastUtils.s(mContext, "取消关注失败");
                }
            }
        });
    }

    @Override
    public void addFollow(String roomId,int isCancel) {
        addRx2Destroy(new RxSubscriber<Object>(Api.addFollow(roomId,isCancel)) {
            @Override
            protected void _onNext(Object postBean) {
                Log.d(TAG, "addComment OK");
            }
        });
    }

}
