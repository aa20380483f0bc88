/*
 * Lists, page by page, the doctors of the hospital passed in the intent.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.HospitalBean;
import com.valvabex.zhixiaomei.mvp.contract.ChoseDoctorContract;
import com.valvabex.zhixiaomei.rx.Api;

import io.reactivex.Observable;

public class ChoseDoctorPresenter extends ChoseDoctorContract.Presenter {
    private HospitalBean selectHospitalItem;

    public ChoseDoctorPresenter(ChoseDoctorContract.View view, Intent intent) {
        super(view);
        // This extra must be present, because every page load calls getId() on it.
        selectHospitalItem = (HospitalBean) intent.getSerializableExtra("bean1");
    }

    @Override
    public void getPageData(boolean boo) {
        super.getPageData(boo);
        // Only the hospital id and page number vary between calls. All other arguments are fixed.
        Observable dataF = Api.getAllDoctorList(selectHospitalItem.getId(), false, getPage(), "", "", 2, 0);
        setDataSource(dataF, false);
    }

}
