/*
 * Presenter for the questions tab. getDoctorList fetches a doctor list and hands it to the view as
 * received, and getPageData supplies the paged question list to the base class through
 * setDataSource.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.mvp.contract.MainQuestsContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class MainQuestsPresenter extends MainQuestsContract.Presenter {

    private static final String TAG = "MainQuestsPresenter";

    public MainQuestsPresenter( MainQuestsContract.View view) {
        super(view);
    }

    @Override
    public void getDoctorList() {
        addRx2Destroy(new RxSubscriber<List<DoctorBean>>(Api.getDoctorList()) {
            @Override
            protected void _onNext(List<DoctorBean> s) {
                mView.setDoctorList(s);
            }


        });
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // The page number comes from getPage() after the base class has handled isRefresh. The
        // second API argument is an empty string.
        setDataSource(Api.getMainQuestsList(getPage(),""),true);

    }

}
