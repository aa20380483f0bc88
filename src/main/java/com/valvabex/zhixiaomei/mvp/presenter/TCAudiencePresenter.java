/*
 * Sends a viewer's live-room actions to the server through Api and reports some results back to
 * the view. Profile lookups and follow or unfollow results update the view. Entering, leaving,
 * liking and commenting only log on success. The like count reaches the view as a number, or as
 * null when the request errors or returns nothing. Each request is tied to the presenter's
 * lifetime with addRx2Destroy.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.util.Log;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.TCAudienceContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class TCAudiencePresenter extends TCAudienceContract.Presenter {

    private static final String TAG = "TCAudiencePresenter";


    public TCAudiencePresenter(TCAudienceContract.View view) {
        super(view);
    }

    @Override
    public void getUserinfo(String uuid) {
        addRx2Destroy(new RxSubscriber<User>(Api.getOtherUserinfo(uuid)) {
            @Override
            protected void _onNext(User user) {
                mView.setOtherUser(user);
            }
        });
    }

    public void followSave(User user) {
        addRx2Destroy(new RxSubscriber<Boolean>(Api.followSave(user)) {
            protected void _onNext(Boolean isOk) {
                // The view gets 0 after a successful follow and 1 after a successful unfollow
                // below, so the code marks the new follow state. A false reply only shows a
                // failure toast and leaves the view as it was.
                if(isOk){
                    mView.setFollowSave(0);
                }else{
                    ToastUtils.s(mContext, "关注失败");
                }
            }
        });
    }

    @Override
    public void followCancel(User user) {
        // Unfollowing sends only the user's uuid, while following sends the whole User.
        addRx2Destroy(new RxSubscriber<Boolean>(Api.cancelCare(user.getUuid())) {
            protected void _onNext(Boolean isOk) {
                if(isOk){
                    mView.setFollowSave(1);
                }else{
                    ToastUtils.s(mContext, "取消关注失败");
                }
            }
        });
    }

    @Override
    public void audienceInRoom(String intoKey) {
        addRx2Destroy(new RxSubscriber<Object>(Api.audienceInRoom(intoKey)) {
            @Override
            protected void _onNext(Object o) {
                Log.d(TAG, "audienceInRoom++_onNext");
            }
        });
    }

    @Override
    public void audienceOutRoom(String intoKey) {
        addRx2Destroy(new RxSubscriber<Object>(Api.audienceOutRoom(intoKey)) {
            @Override
            protected void _onNext(Object o) {
                Log.d(TAG, "audienceOutRoom++_onNext");
            }
        });
    }

    @Override
    public void addLike(String intoKey) {
        addRx2Destroy(new RxSubscriber<Object>(Api.addLike(intoKey)) {
            @Override
            protected void _onNext(Object o) {
                Log.d(TAG, "addLike OK");
            }
        });
    }

    @Override
    public void addComment(String intoKey, String content) {
        addRx2Destroy(new RxSubscriber<Object>(Api.addComment(intoKey,content)) {
            @Override
            protected void _onNext(Object o) {
                Log.d(TAG, "addComment OK");
            }
        });
    }

    @Override
    public void addFollow(String uuid, int inFollow) {
        // inFollow is passed to Api unchanged.
        addRx2Destroy(new RxSubscriber<Object>(Api.addFollow(uuid,inFollow)) {
            @Override
            protected void _onNext(Object o) {
                Log.d(TAG, "addComment OK");
            }
        });
    }

    @Override
    public void getLikeNum(String roomid) {
        addRx2Destroy(new RxSubscriber<Integer>(Api.getLikeNum(roomid)) {
            @Override
            protected void _onNext(Integer integer) {
                mView.setLikeNum(integer);
            }

            // Both the error path and the empty-payload path hand null to setLikeNum, so the view
            // must accept null. The super calls keep the base subscriber's default handling.
            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                mView.setLikeNum(null);
            }

            @Override
            protected void _onNull(String msg) {
                super._onNull(msg);
                mView.setLikeNum(null);
            }
        });
    }
}
