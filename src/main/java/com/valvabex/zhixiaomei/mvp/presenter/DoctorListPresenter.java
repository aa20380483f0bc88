/*
 * Loads a paged doctor list whose type is chosen from the screen title and filtered by the view's
 * city.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.mvp.contract.DoctorListContract;
import com.valvabex.zhixiaomei.rx.Api;

public class DoctorListPresenter extends DoctorListContract.Presenter {

    public DoctorListPresenter(DoctorListContract.View view, Intent intent) {
        super(view);

    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        String titleStr = mView.getTitleStr();
        // Title "资深专家" gives type 1, "新锐医师" gives 2, and any other title keeps 0; equals is called
        // on the literal, so a null title does not throw.
        int type=0;
        if ("资深专家".equals(titleStr)){
            type=1;
        }else if ("新锐医师".equals(titleStr)){
            type=2;
        }
        // Location is passed as false and the search text as empty regardless of permission,
        // unlike ConsultDoctorPresenter.
        setDataSource(Api.getAllDoctorList(-1, false, getPage(),mView.getCity(),"",0,type), false);
    }

}
