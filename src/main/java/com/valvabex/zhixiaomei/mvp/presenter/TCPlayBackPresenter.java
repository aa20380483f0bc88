/*
 * Serves the playback screen's author panel. getUserinfo loads another user's profile into the
 * view. followSave and followCancel send follow and unfollow requests, reporting success to the
 * view as 0 or 1 and failure as a toast.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.TCPlayBackContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class TCPlayBackPresenter extends TCPlayBackContract.Presenter {
    private static final String TAG = "TCPlayBackPresenter";

    public TCPlayBackPresenter(TCPlayBackContract.View view) {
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
        // Unfollowing is keyed by the user's uuid alone; a false reply leaves the view's follow
        // state untouched.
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

}
