/*
 * Pages through the doctor appointment list: getPageData first defers to the base presenter, then
 * passes the current page's request to setDataSource.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.mvp.contract.AppointListContract;
import com.valvabex.zhixiaomei.rx.Api;

import io.reactivex.Observable;

public class AppointListPresenter extends AppointListContract.Presenter {
    public AppointListPresenter(AppointListContract.View view, Intent intent) {
        super(view);
    }

    @Override
    public void getPageData(boolean boo) {
        super.getPageData(boo);

        // Only the page number is sent, with no filter or keyword.
        Observable dataF = Api.doctorAppoint(getPage());
        setDataSource(dataF, false);
    }

}
