/*
 * Feeds the live-center screen with live records for a day and month, the user's room and its
 * total, and a refreshed user profile. Loading the room chains a second request for that room's
 * total. Refreshing the profile keeps the locally stored code and access token, then saves,
 * broadcasts a login-result event and updates the view.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.valvabex.zhixiaomei.bean.LiveRecordBean;
import com.valvabex.zhixiaomei.bean.MyRoom;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.mvp.contract.LiveCenterContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class LiveCenterPresenter extends LiveCenterContract.Presenter {
    private static final String TAG = "LiveCenterPresenter";

    public LiveCenterPresenter(LiveCenterContract.View view, Intent intent) {
        super(view);
    }

    @Override
    public void getAllDay(String day, int month) {
        addRx2Destroy(new RxSubscriber<LiveRecordBean>(Api.getAllDay(day, month)) {
            @Override
            protected void _onNext(LiveRecordBean liveRecordBean) {
                mView.setLiveRecordBean(liveRecordBean);
            }
        });
    }

    @Override
    public void getMyRoom() {
        addRx2Destroy(new RxSubscriber<MyRoom>(Api.getMyRoom()) {
            @Override
            protected void _onNext(MyRoom myRoom) {
                mView.setMyRoom(myRoom);
                // The total can only be requested once the room id is known, so it is chained off
                // this response.
                getTotalPul(myRoom.getRoomId());
            }
        });
    }

    @Override
    public void getUserinfo() {
        User localUser = User.load();
        // No request is made when the stored uuid is null or empty.
        if (!TextUtils.isEmpty(localUser.getUuid())) {
            addRx2Destroy(new RxSubscriber<User>(Api.getUserinfo(localUser.getUuid())) {
                @Override
                protected void _onNext(User user) {
                    // The code and access token are copied from the stored user onto the server
                    // profile, so saving it does not replace them with whatever the response
                    // carries.
                    User user1 = User.load();
                    user.setCode(user1.getCode());
                    user.setAccess_token(user1.getAccess_token());
                    user.save();
                    RxBus.getInstance().send(new EventLoginResult());
                    mView.setUserInfo(user);
                }
            });
        }
    }

    public void getTotalPul(String roomId) {
        addRx2Destroy(new RxSubscriber<Integer>(Api.getTotalPul(roomId)) {
            @Override
            protected void _onNext(Integer integer) {
                // A null total is ignored, and the view keeps its previous value.
                if (integer != null) {
                    mView.setTotalPul(integer);
                }
            }
        });
    }
}
