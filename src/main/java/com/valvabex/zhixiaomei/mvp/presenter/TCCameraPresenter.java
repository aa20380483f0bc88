/*
 * Fetches a room's like count for the camera screen and hands it to the view. When the request
 * errors or the payload is empty it passes null instead, so setLikeNum must handle null. The
 * subscription is released with the presenter through addRx2Destroy.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.mvp.contract.TCCameraContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class TCCameraPresenter extends TCCameraContract.Presenter {

    private static final String TAG = "TCCameraPresenter";


    public TCCameraPresenter(TCCameraContract.View view) {
        super(view);
    }

    @Override
    public void getLikeNum(String roomid) {
        addRx2Destroy(new RxSubscriber<Integer>(Api.getLikeNum(roomid)) {
            @Override
            protected void _onNext(Integer integer) {
                mView.setLikeNum(integer);
            }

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
