/*
 * Closes a live session on the server using its room id, live id and duration, and passes the
 * returned summary to the view.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.LiveFinishBean;
import com.valvabex.zhixiaomei.mvp.contract.LiveFinishContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class LiveFinishPresenter extends LiveFinishContract.Presenter {

    private static final String TAG = "LiveFinishPresenter";

    public LiveFinishPresenter(LiveFinishContract.View view, Intent intent) {
        super(view);
    }

    @Override
    public void colseLive(String roomId, String liveId, long duration) {
        // Only the success callback is overridden, so errors and null results get RxSubscriber's
        // default handling.
        addRx2Destroy(new RxSubscriber<LiveFinishBean>(Api.closeLive(roomId, liveId, duration)) {
            @Override
            protected void _onNext(LiveFinishBean finish) {
                mView.setLiveFinish(finish);
            }

        });
    }
}
