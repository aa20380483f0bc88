/*
 * Backs an audience list dialog for one room. The room id read from the intent at construction
 * feeds both the paged present-record list and a single rating request whose result goes straight
 * to the view.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.LiveRatingBean;
import com.valvabex.zhixiaomei.mvp.contract.AudienceListDialogContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class AudienceListDialogPresenter extends AudienceListDialogContract.Presenter {
    private static final String TAG = "InformDialogPresenter";
    private String mRoomId;

    public AudienceListDialogPresenter(AudienceListDialogContract.View view, Intent intent) {
        super(view);
        // Read once here and shared by getPageData and getPul; a missing extra leaves it null.
        mRoomId = intent.getStringExtra("String1");
    }

    @Override
    public void getPageData(boolean boo) {
        super.getPageData(boo);
        setDataSource(Api.presentRecord(mRoomId),false);
    }

    @Override
    public void getPul() {
        // Only success is handled here, so errors take RxSubscriber's default handling.
        addRx2Destroy(new RxSubscriber<LiveRatingBean>(Api.getPul(mRoomId)) {
            @Override
            protected void _onNext(LiveRatingBean liveRatingBean) {
                mView.setLiveRating(liveRatingBean);
            }
        });
    }

}
